/*
 * Holds the parts of the extraction loop: the extractor, a lazily created task, the session info,
 * and several reporters and handlers. handleError asks the extractor to queue an error action and
 * then a cleanup action for one session id.
 */
package app.oblanex;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {
    public static final core.TagLogger logger = new core.TagLogger("ExtractorLooper");
    public final NotificationsRepository exceptionHandler;
    public final EventQueue eventQueue;
    public final QuizDetailRepository resultReporter;
    public final ResultExtractor extractor;
    public final ErrorHandler errorHandler;
    public final ProductDetailRepository statusReporter;
    public final SessionInfo sessionInfo;
    public final AtomicBoolean started;
    public final core.LazyValue<ExtractionTask> taskProvider;

    public ExtractorLooper(ResultExtractor extractor, core.LazyValue<ExtractionTask> taskProvider, SessionInfo sessionInfo, ErrorHandler errorHandler, EventQueue eventQueue, ProductDetailRepository statusReporter, QuizDetailRepository resultReporter, NotificationsRepository exceptionHandler) {
        this.extractor = extractor;
        this.taskProvider = taskProvider;
        this.sessionInfo = sessionInfo;
        this.errorHandler = errorHandler;
        this.eventQueue = eventQueue;
        this.statusReporter = statusReporter;
        this.resultReporter = resultReporter;
        this.exceptionHandler = exceptionHandler;
        this.started = new AtomicBoolean(false);
    }

    // Hands the failed session over to the extractor; failures while doing so are only logged.
    public final void handleError(int i, Exception exc) {
        ResultExtractor extractor = this.extractor;
        try {
            // The error action is submitted before the cleanup action, so if this submit throws
            // ExtractionException, the cleanup action is never queued.
            extractor.submit(new actions.SessionErrorAction(extractor, i));
            extractor.submit(new cleanup.SessionCleanupAction(extractor, i));

        } catch (ExtractionException extractionException) {
            // The message logged comes from exc, the error being handled; the ExtractionException
            // from submit is not rethrown, so the caller sees neither.
            logger.log(6, "Error during error handling: %s", new Object[] { exc.getMessage() });
        }
    }
}
