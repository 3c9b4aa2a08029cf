/*
 * Gathers static helpers and a set of interface methods that share static state. The companion
 * offers lazily created singletons, component unwrapping, 4x4 matrix transforms of points and
 * rectangles, and reflective property setting with colour packing. It also maps author and link
 * data, rejecting or dropping incomplete input, and updates a stored worker between database
 * calls. Text styles get defaults, ranges are bounded, and a request manager is found by walking
 * the view tree to the owning fragment. The instance methods mostly submit named events, with
 * copied data maps, through z5.u1_2.g(), and keep context, flag and stream values in static fields
 * of z5 classes, so every instance sees the same state.
 */
package app.context

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import androidx.work.impl.WorkDatabase
import com.google.mlkit.vision.common.internal.MobileVisionBase
import com.alnolin.common.legolife.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import app.context.AppUtils.Companion.clampColor
import app.context.AppUtils.Companion.packRange

/**
 * Library code that the shrinker folded into AppUtils (Compose runtime/ui/text, CameraX executors, WorkManager,
 * Glide's request-manager lookup, Hilt entry points, the analytics SDK, Play asset delivery, ML Kit).
 * The companion's members have no caller in the app. The instance members are AppUtils' analytics-provider
 * side (TrackingConsentHandler/AnalyticsTracker construct AppUtils as the provider) and call the analytics SDK,
 * which is not served. This file stays out of the build (see README).
 */
open class AppUtilsLibraryParts() : kc.j_2,
    gd.m_2,
    k7.h, cp.a_2, kq.b_2, x7.e_2, w3.s0_2, wa.d_2, yr.l_2 {

    companion object {
        /**
         * Built once when the companion initialises and shared by every caller.
         */
        @JvmField
        val CLOSED = kotlinx.coroutines.internal.t_2("CLOSED")

        /**
         * Built once with false and shared by every caller.
         */
        @JvmField
        val DISABLED = u2.i_2(false)

        /**
         * Makes the copy by asking createEmptyVector for a new vector, then writing each index
         * from the source. The loop bound is read from the new vector, not from the source.
         */
        @JvmStatic
        fun <T : s0.l_2> copyVector(vector: T): T {
            val newVector = createEmptyVector(vector)

            for (i in 0 until newVector.b()) {
                newVector.e(i, vector.a(i))
            }
            return newVector
        }

        /**
         * Lazy singleton with double-checked locking. The unlocked read returns a ready instance
         * without taking the lock, and the second check inside the lock on the class object stops
         * two threads that both saw null from each creating one.
         */
        @JvmStatic
        fun getSharedInstance(): e0.a_2 {
            if (e0.a_2.a != null) {
                return e0.a_2.a
            }
            synchronized(e0.a_2::class.java) {
                if (e0.a_2.a == null) {
                    e0.a_2.a = e0.a_2()
                }
            }
            return e0.a_2.a
        }

        /**
         * Recursive unwrapping. An sq.a_2 is cast straight to type, which throws
         * ClassCastException if it isn't one, and an sq.b_2 is replaced by its
         * generatedComponent() and tried again, so a chain of holders unwraps until an sq.a_2
         * turns up. Anything else throws IllegalStateException naming both accepted interfaces.
         */
        @JvmStatic
        fun castComponent(type: Class<*>, component: Any): Any? {
            if (component is sq.a_2) {
                return type.cast(component)
            } else if (component is sq.b_2) {
                return castComponent(type, component.generatedComponent())
            } else {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        component.javaClass,
                        sq.a_2::class.java,
                        sq.b_2::class.java
                    )
                )
            }
        }

        /**
         * The cast is unchecked, so a function of another shape is not rejected here; it is always
         * called with the argument 1.
         */
        @JvmStatic
        fun invokeComposable(composer: d1.i_2, composable: Function2<*, *, *>) {
            @Suppress("UNCHECKED_CAST")
            val function2 = composable as Function2<d1.i_2, Int, Unit>

            function2.invoke(composer, 1)
        }

        /**
         * Same double-checked pattern as getSharedInstance, kept in field b of e0.e_2.
         */
        @JvmStatic
        fun getPrimaryInstance(): e0.e_2 {
            if (e0.e_2.b != null) {
                return e0.e_2.b
            }
            synchronized(e0.e_2::class.java) {
                if (e0.e_2.b == null) {
                    e0.e_2.b = e0.e_2()
                }
            }
            return e0.e_2.b
        }

        /**
         * Same double-checked pattern. The lock and the field belong to e0.f_2 while the stored
         * object is an e0.b_2, built once around a Handler on the main Looper.
         */
        @JvmStatic
        fun getMainHandlerInstance(): e0.b_2 {
            if (e0.f_2.a != null) {
                return e0.f_2.a
            }
            synchronized(e0.f_2::class.java) {
                if (e0.f_2.a == null) {
                    e0.f_2.a = e0.b_2(Handler(Looper.getMainLooper()))
                }
            }
            return e0.f_2.a
        }

        /**
         * Applies the matrix in column-major order with z taken as 0: entries 0, 4, 12 give x,
         * entries 1, 5, 13 give y, and entries 3, 7, 15 give w, so the translation sits in 12 and
         * 13. Example: the identity matrix maps (3, 4) to (3, 4), and setting entry 12 to 10 gives
         * (13, 4).
         */
        @JvmStatic
        fun transformPoint(point: Long, matrix: FloatArray): Long {
            val currentX: Float = s1.c_2.b(point)
            val currentY: Float = s1.c_2.c(point)
            val x = matrix[0] * currentX + matrix[4] * currentY + matrix[12]
            val y = matrix[1] * currentX + matrix[5] * currentY + matrix[13]
            val w = matrix[3] * currentX + matrix[7] * currentY + matrix[15]
            var norm = 1 / w
            // A degenerate projection collapses the point instead of producing infinities
            if (norm.isInfinite() || norm.isNaN()) {
                norm = 0f
            }
            // With w = 2 the point (4, 6) becomes (2, 3). With w = 0, norm ends up 0, so both
            // coordinates become 0.
            val newX = x * norm
            val newY = y * norm
            return s1.d_2.a(newX, newY)
        }

        /**
         * Maps the four corner points (a,b), (a,d), (c,b) and (c,d), then overwrites the rectangle
         * in place with their bounding box: a and b take the minima, c and d the maxima. A
         * rotation therefore grows the box rather than turning it.
         */
        @JvmStatic
        fun transformRect(matrix: FloatArray, rect: s1.b_2) {
            val startPoint = transformPoint(s1.d_2.a(rect.a, rect.b), matrix)
            val endPoint = transformPoint(s1.d_2.a(rect.a, rect.d), matrix)
            val topPoint = transformPoint(s1.d_2.a(rect.c, rect.b), matrix)
            val bottomPoint = transformPoint(s1.d_2.a(rect.c, rect.d), matrix)
            // All four corners are computed before any field is written; writing a first would
            // shift the corners computed after it. Example: entry 0 set to -1 on a=1, c=3 gives x
            // values -1 and -3, so a becomes -3 and c becomes -1.
            rect.a = min(
                min(s1.c_2.b(startPoint), s1.c_2.b(endPoint)),
                min(s1.c_2.b(topPoint), s1.c_2.b(bottomPoint))
            )
            rect.b = min(
                min(s1.c_2.c(startPoint), s1.c_2.c(endPoint)),
                min(s1.c_2.c(topPoint), s1.c_2.c(bottomPoint))
            )
            rect.c = max(
                max(s1.c_2.b(startPoint), s1.c_2.b(endPoint)),
                max(s1.c_2.b(topPoint), s1.c_2.b(bottomPoint))
            )
            rect.d = max(
                max(s1.c_2.c(startPoint), s1.c_2.c(endPoint)),
                max(s1.c_2.c(topPoint), s1.c_2.c(bottomPoint))
            )
        }

        /**
         * The factory is stored, not called, here.
         */
        @JvmStatic
        fun newLazyFactory(defaultFactory: () -> Any?): g2.i_2<Any?> {
            return g2.i_2(defaultFactory)
        }

        @JvmStatic
        fun createState(t: Any?, policy: d1.q2_2<Any?>): d1.n1_2<Any?> {
            return d1.n1_2(t, policy)
        }

        /**
         * Fixes the policy to d1.w2_2.a; a caller that needs another policy uses createState.
         */
        @JvmStatic
        fun createDefaultState(t: Any?): d1.n1_2<Any?> {
            return createState(t, d1.w2_2.a)
        }

        /**
         * The cast to T is unchecked, so if vector.c() returns another class the failure shows up
         * only where the result is used as T, for example in copyVector.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : s0.l_2> createEmptyVector(vector: T): T {
            return vector.c() as T
        }

        /**
         * The (start, done) pair is added before block runs. When holder.e() gives null, a new
         * list with 16 empty slots is made and handed to holder.j first. The finally step runs
         * whether block returns or throws, so a failing block still reaches observers.n. Block's
         * result is discarded.
         */
        @JvmStatic
        fun runWithTracking(start: (Any?) -> Unit, done: (Any?) -> Unit, block: () -> Any?) {
            val holder = d1.r2_2.a
            @Suppress("UNCHECKED_CAST")
            var observers = holder.e() as e1.d_2<Pair<(Any?) -> Unit, (Any?) -> Unit>>?
            if (observers == null) {
                observers = e1.d_2(arrayOfNulls<Pair<(Any?) -> Unit, (Any?) -> Unit>>(16))
                holder.j(observers)
            }
            val handlers = Pair(start, done)
            try {
                observers.b(handlers)
                block.invoke()
            } finally {
                observers.n(observers.c - 1)
            }
        }

        /**
         * A new state is made with the default policy and stored only when the composer's slot
         * holds the marker d1.i_2.a_2.a; otherwise the stored object is reused. Either way its
         * value is then set to t, so the returned state holds the latest argument. The two c()
         * calls with fixed keys are closed by the two u() calls.
         */
        @JvmStatic
        fun rememberState(t: Any?, composer: d1.i_2): d1.j1_2<Any?> {
            composer.c(-1058319986)
            composer.c(-492369756)

            var state = composer.d()
            if (state === d1.i_2.a_2.a) {
                state = createDefaultState(t)
                composer.s(state)
            }
            composer.u()

            @Suppress("UNCHECKED_CAST")
            val mutableState = state as d1.j1_2<Any?>
            mutableState.setValue(t)
            composer.u()
            return mutableState
        }

        /**
         * Writes t and runs block only when composer.g() is true or the stored value is not equal
         * to t; an equal value skips both calls.
         */
        @JvmStatic
        fun updateIfChanged(composer: d1.i_2, t: Any?, block: Function2<*, *, *>) {
            if (composer.g() || composer.d() != t) {
                composer.s(t)
                composer.l(t, block)
            }
        }

        /**
         * Sets a property by reflection: the public method name is "set" followed by view.b, and
         * its parameter type depends on the code u.s_2.c(view.c) returns. Codes 0 to 6 are handled
         * and any other code does nothing. NoSuchMethodException and IllegalAccessException pass
         * target to h3.a_2.d and print the trace; InvocationTargetException only prints it.
         */
        @JvmStatic
        fun applyAnimatedValue(view: i3.a_2, target: View, value: FloatArray) {
            val methodName = "set" + view.b
            try {
                when (u.s_2.c(view.c)) {
                    // toInt truncates toward zero, so 2.9 sets 2 and -2.9 sets -2.
                    0 -> run {
                        target.javaClass.getMethod(methodName, Int::class.javaPrimitiveType)
                            .invoke(target, value[0].toInt())
                        return@run
                    }

                    1 -> run {
                        target.javaClass.getMethod(methodName, Float::class.javaPrimitiveType)
                            .invoke(target, value[0])
                        return@run
                    }

                    2 -> run {
                        var method2 = target.javaClass.getMethod(methodName, Int::class.javaPrimitiveType)
                        // Components are gamma-encoded (1 / 2.2) before packing into ARGB
                        val r =
                            clampColor((Math.pow(value[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val g =
                            clampColor((Math.pow(value[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val b =
                            clampColor((Math.pow(value[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())

                        // Alpha goes in bits 24 to 31, then r, g and b each shift in 8 bits lower.
                        // Alpha is scaled without gamma, so 0.5 gives 127 (127.5 truncated), while
                        // a colour component of 0.5 gives 186 before clampColor (0.5 raised to
                        // 1/2.2 is about 0.73, times 255).
                        var color = clampColor((value[3] * 255.0f).toInt())
                        color = color shl 8
                        color = color or r
                        color = color shl 8
                        color = color or g
                        color = color shl 8
                        color = color or b
                        method2.invoke(target, color)
                        return@run
                    }

                    3 -> run {
                        val method2 = target.javaClass.getMethod(methodName, Drawable::class.java)
                        val r =
                            clampColor((Math.pow(value[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val g =
                            clampColor((Math.pow(value[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val b =
                            clampColor((Math.pow(value[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        var color = clampColor((value[3] * 255.0f).toInt())
                        color = color shl 8
                        color = color or r
                        color = color shl 8
                        color = color or g
                        color = color shl 8
                        color = color or b
                        // Same packing as the code 2 case, but delivered as a new ColorDrawable
                        // for a setter that takes a Drawable.
                        val colorDrawable = ColorDrawable()
                        colorDrawable.setColor(color)
                        method2.invoke(target, colorDrawable)
                        return@run
                    }

                    4 -> run {
                        // A RuntimeException is not among the caught types, so this one leaves the
                        // method.
                        throw RuntimeException("unable to interpolate strings " + view.b)
                    }

                    5 -> run {
                        // Only values strictly above 0.5 set true; exactly 0.5 sets false.
                        target.javaClass.getMethod(methodName, java.lang.Boolean.TYPE).invoke(
                            target,
                            value[0] > 0.5f
                        )
                        return@run
                    }

                    6 -> run {
                        target.javaClass.getMethod(methodName, Float::class.javaPrimitiveType)
                            .invoke(target, value[0])
                    }

                    else -> {
                    }
                }
            } catch (e: NoSuchMethodException) {
                h3.a_2.d(target)
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                h3.a_2.d(target)
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }

        /**
         * Throws co.a_2 when the DTO, its b() or its d() is null; after that check both are used
         * without further null tests. Avatar is parsed only when present. An empty display name is
         * turned into null, so "" and null come out the same. The constructor takes avatar,
         * accessibility title, display name and user id in that order.
         */
        @JvmStatic
        @kotlin.jvm.Throws(co.a_2::class)
        fun toAuthorInfo(authorDto: rl.h?): gn.a_2 {
            if (authorDto == null || authorDto.b() == null || authorDto.d() == null) {
                throw co.a_2()
            }
            val userId = authorDto.b()
            val avatarUrl = authorDto.d().a()?.let { Uri.parse(it) }
            val accessibilityTitle = sa.xa.S(authorDto.d().c()?.b())
            val displayName =
                if (authorDto.d().b()
                        ?.isNotEmpty() == true
                ) authorDto.d().b() else null
            return gn.a_2(avatarUrl, accessibilityTitle, displayName, userId)
        }

        @JvmStatic
        fun createRowSpan(): s0.c_2<Float, *> {
            return s0.c_2(0.0f, s0.o0_2.a_5, 0.01f, 8)
        }

        /**
         * A link is returned only when b() is non-empty, URLUtil accepts it as a valid URL,
         * jo.c_2.a is true for the parsed Uri and the pattern, and a() is non-empty. Every other
         * path ends in null.
         */
        @JvmStatic
        fun parseLinkInfo(linkDto: rl.b_2): qn.d_2? {
            if (!linkDto.b().isNullOrEmpty()) {
                val url = linkDto.b()
                val isBrowserHost = if (URLUtil.isValidUrl(url)) {
                    val uri = Uri.parse(url)
                    // Matches the company's web site and its content delivery hosts
                    val pattern = Pattern.compile(
                        "((?:^|\\W)brickshop\\.example(?:\$|\\W)|(?:^)lc-www-qa-s\\.brickcdn\\.example(?:\$|\\W)|(?:^)mi-od-qa-s\\.brickcdn\\.example(?:\$|\\W)|(?:^)lc-www-live-s\\.brickcdn\\.example(?:\$|\\W)|(?:^)mi-od-live-s\\.brickcdn\\.example(?:\$|\\W))",
                        Pattern.CASE_INSENSITIVE
                    )
                    // The pattern is compiled on every call and ignores case. Only the first
                    // alternative may sit after a non-word character; the others must start the
                    // input, and each must be followed by the end or a non-word character.
                    jo.c_2.a(uri, pattern)
                } else {
                    false
                }
                if (isBrowserHost) {
                    if (linkDto.a()?.isNotEmpty() == true) {
                        return qn.d_2(Uri.parse(linkDto.b()), linkDto.a())
                    }
                }
            }
            return null
        }

        /**
         * An id missing from the database throws IllegalArgumentException, and when spec2.b.a() is
         * true the method returns without any change. A change in d() between the stored and new
         * spec is refused with UnsupportedOperationException, since xor is true exactly when the
         * two differ.
         */
        @JvmStatic
        fun updateWorkerState(
            processor: m5.p_2,
            database: WorkDatabase,
            configuration: androidx.work.a_2,
            schedulers: List<m5.q_2>,
            newSpec: u5.s_2,
            tags: Set<String>
        ) {
            val spec2 = database.v().q(newSpec.a)
                ?: throw IllegalArgumentException("Worker with ${newSpec.a} doesn't exist")

            if (spec2.b.a()) return

            val isTypeChanging = spec2.d() xor newSpec.d()

            if (isTypeChanging) {
                throw UnsupportedOperationException(
                    "Can't update ${m5.d0_2.a.invoke(spec2) as String} Worker" +
                            " to ${m5.d0_2.a.invoke(newSpec) as String} Worker. Update operation" +
                            " must preserve worker's type."
                )
            }

            val isEnqueued = processor.d(newSpec.a)
            // When processor.d reports false, every scheduler gets c(id) before the update, and
            // m5.r_2.a runs after it.
            if (!isEnqueued) {
                for (scheduler in schedulers) {
                    scheduler.c(newSpec.a)
                }
            }
            val spec3 = m5.c0_2(database, newSpec, spec2, schedulers, newSpec.a, tags, isEnqueued)

            // run() sits between database.c() and database.k(); o() is reached only if run()
            // returns, and k() is in finally so it runs even when run() throws.
            database.c()
            try {
                spec3.run()
                database.o()
            } finally {
                database.k()
            }
            if (!isEnqueued) {
                m5.r_2.a(configuration, database, schedulers)
            }
        }

        @JvmStatic
        fun backgroundWithShape(modifier: o1.f_2, color: Long, shape: t1.j0_2): o1.f_2 {
            return modifier.a0(t0.a_2(t1.s_2(color), shape))
        }

        /**
         * Copies style field by field, replacing unset values with fixed defaults: null fields
         * take constants, sizes for which sa.xa.E is true take m2.t_2 values, and a background
         * equal to t1.s_2.g becomes m2.t_2.c. platformStyle and lineHeightStyle pass through as
         * they are, null included, and style.c is kept.
         */
        @JvmStatic
        fun resolveTextStyle(
            style: m2.x_2,
            direction: y2.j_2
        ): m2.x_2 {
            val spanStyle = style.a
            val foreground = spanStyle.a.b(m2.s_2.a)
            val fontSize = if (sa.xa.E(spanStyle.b)) m2.t_2.a else spanStyle.b
            val fontWeight = spanStyle.c ?: r2.a0_2.e
            val fontStyle = r2.v_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = r2.w_2(spanStyle.e?.a ?: 1)
            val fontFamily = spanStyle.f ?: r2.l_2.a
            val fontFeatureSettings = spanStyle.g ?: ""
            val letterSpacing = if (sa.xa.E(spanStyle.h)) m2.t_2.b else spanStyle.h
            val baselineShift = x2.a_2(spanStyle.i?.a ?: 0.0f)
            val textGeometricTransform = spanStyle.j ?: x2.k_2.c
            val localeList = spanStyle.k ?: t2.f_2.a.a()
            val background = if (spanStyle.l != t1.s_2.g) spanStyle.l else m2.t_2.c
            val textDecoration = spanStyle.m ?: x2.h.b
            val shadow = spanStyle.n ?: t1.i0_2.d
            val drawStyle = spanStyle.o ?: v1.g_2.b

            val resolvedSpanStyle = m2.r_2(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis,
                fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform,
                localeList, background, textDecoration, shadow, drawStyle
            )

            val paragraphStyle = style.b
            val textAlign = x2.g_2(paragraphStyle.j)
            val textDirection = paragraphStyle.b
            // Content-based directions and a missing direction are resolved against the layout direction
            val resolvedDirection: Int = if (textDirection != null && textDirection.a == 3) {
                when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw d5.c_2()
                }
            } else if (textDirection == null) {
                when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw d5.c_2()
                }
            } else {
                textDirection.a
            }
            val lineHeight = if (sa.xa.E(paragraphStyle.c)) m2.m_2.a else paragraphStyle.c
            val textIndent = paragraphStyle.d ?: x2.l_2.c
            val platformStyle = paragraphStyle.e
            val lineHeightStyle = paragraphStyle.f
            val lineBreak = x2.e_2(paragraphStyle.k)
            val hyphens = x2.d_2(paragraphStyle.l)
            val textMotion = paragraphStyle.i ?: x2.m_2.c
            val resolvedParagraphStyle = m2.l_2(
                textAlign, x2.i_2(resolvedDirection), lineHeight, textIndent,
                platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion
            )

            return m2.x_2(resolvedSpanStyle, resolvedParagraphStyle, style.c)
        }

        /**
         * The start is the high 32 bits of textRange, and the end comes from m2.w_2.a. Each is
         * passed with the bounds 0 and maxLength to androidx.activity.n_2.I. When both come back
         * equal to the inputs, the original Long is returned without repacking; otherwise the two
         * results are joined with packRange.
         */
        @JvmStatic
        fun coerceRange(maxLength: Int, textRange: Long): Long {
            val start = (textRange shr 32).toInt()
            val cursor = androidx.activity.n_2.I(start, 0, maxLength)
            val lastCursor = androidx.activity.n_2.I(m2.w_2.a(textRange), 0, maxLength)

            if (cursor == start &&
                lastCursor == m2.w_2.a(textRange)
            ) {
                return textRange
            }
            return packRange(cursor, lastCursor)
        }

        /**
         * Chooses what to pass to the retriever. The application context is used when r7.l_2.g()
         * is true or no activity is found for the view. Otherwise the fragment whose view contains
         * this view is used, with one branch for androidx.fragment.app.r_2 activities and one for
         * platform ones, and the activity itself when no such fragment exists.
         */
        @JvmStatic
        fun getRequestManagerInlined(view: View): il.h {
            val retriever = com.bumptech.glide.c_2.c(view.context)
            val requestManager: com.bumptech.glide.n_2
            if (r7.l_2.g()) {
                requestManager = retriever.f(view.context.applicationContext)
            } else {
                if (view.context == null) {
                    throw NullPointerException("Unable to obtain a request manager for a view without a Context")
                }
                val activity = k7.l_2.a(view.context)
                if (activity != null) {
                    val frameWaiter = retriever.h
                    if (activity is androidx.fragment.app.r_2) {
                        val supportFragments = retriever.f
                        // The map belongs to the retriever and is reused across calls, so it is
                        // emptied before being filled and again after the walk, leaving no views
                        // or fragments referenced between calls.
                        supportFragments.clear()
                        @Suppress("UNCHECKED_CAST")
                        k7.l_2.c(
                            activity.supportFragmentManager.c.h() as List<androidx.fragment.app.p_2>,
                            supportFragments
                        )
                        val content = activity.findViewById<View>(android.R.id.content)
                        var current = view
                        var fragment: androidx.fragment.app.p_2? = null
                        // Walks up the parent chain from view. It stops at content, at the first
                        // view found in the map, or at a parent that is not a View. If view is
                        // content itself, the loop never runs, fragment stays null, and the
                        // activity is used.
                        while (current != content) {
                            fragment = supportFragments.getOrDefault(current, null)
                            if (fragment != null || current.parent !is View) {
                                break
                            }
                            current = current.parent as View
                        }
                        supportFragments.clear()
                        if (fragment != null) {
                            // A matched fragment whose s() is null throws NullPointerException
                            // rather than falling back to the activity.
                            if (fragment.s() == null) {
                                throw NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed")
                            }
                            if (r7.l_2.g()) {
                                requestManager = retriever.f(fragment.s().applicationContext)
                            } else {
                                if (fragment.q() != null) {
                                    fragment.q()
                                    frameWaiter.d()
                                }
                                val fragmentManager = fragment.r()
                                requestManager = retriever.j(fragment.s(), fragmentManager, fragment, fragment.D())
                            }
                        } else {
                            requestManager = retriever.g(activity)
                        }
                    } else {
                        val fragments = retriever.g
                        fragments.clear()
                        k7.l_2.b(activity.fragmentManager, fragments)
                        val content = activity.findViewById<View>(android.R.id.content)
                        var current = view
                        var fragment: Fragment? = null
                        while (current != content) {
                            fragment = fragments.getOrDefault(current, null)
                            if (fragment != null || current.parent !is View) {
                                break
                            }
                            current = current.parent as View
                        }
                        fragments.clear()
                        if (fragment == null) {
                            requestManager = retriever.e(activity)
                        } else {
                            // The platform branch throws IllegalArgumentException for a fragment
                            // with no activity, where the support branch throws
                            // NullPointerException.
                            if (fragment.activity == null) {
                                throw IllegalArgumentException("You cannot start a load on a fragment before it is attached")
                            }
                            if (!r7.l_2.g()) {
                                if (fragment.activity != null) {
                                    fragment.activity
                                    frameWaiter.d()
                                }
                                val childFragmentManager = fragment.childFragmentManager
                                requestManager = retriever.d(
                                    fragment.activity,
                                    childFragmentManager,
                                    fragment,
                                    fragment.isVisible
                                )
                            } else {
                                requestManager = retriever.f(fragment.activity.applicationContext)
                            }
                        }
                    }
                } else {
                    requestManager = retriever.f(view.context.applicationContext)
                }
            }
            return requestManager as il.h
        }
    }


    /**
     * A null input passes through, and anything other than a ByteArray throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return input as ByteArray?
    }

    override fun b(exception: Exception) {
        val logger = MobileVisionBase.e
        if (Log.isLoggable(logger.a, Log.ERROR)) {
            val prefix = logger.b
            if (prefix != null) {
                prefix.plus("Error preloading model resource")
            }
        }
    }

    /**
     * The map is copied on the caller's thread before the task is submitted, so changes the caller
     * makes to data afterwards do not reach the task.
     */
    override fun c(name: String, data: HashMap<String, Any>) {
        val dataCopy = HashMap(data)
        z5.u1_2.g().execute(z5.g_2(name, dataCopy))
    }

    /**
     * Calls the listener back at once, on the calling thread.
     */
    override fun d(listener: k7.i_2) {
        listener.c()
    }

    override fun e(view: View) {}

    /**
     * Stores the value as given, null included, in a static field shared by all instances.
     */
    override fun f(enabled: Boolean?) {
        z5.u1_2.d = enabled
    }

    override fun g(listener: k7.i_2) {}

    override fun h(activity: Activity) {
        if (z5.u1_2.e) {
            z5.u1_2.I("Analytics - Method collectLifecycleData is not available for Wearable")
        } else {
            z5.u1_2.g().execute(z5.o_2(activity))
        }
    }

    override fun i(url: yr.t_2, cookies: List<*>) {}

    /**
     * For a null binder, returns null. queryLocalInterface returns an object only when the service
     * lives in this process, and that object is used if it is a kc.h0_2. Otherwise the binder is
     * wrapped in a kc.f0_2.
     */
    override fun j(binder: IBinder?): Any? {
        if (binder == null) {
            return null
        }
        val localInterface =
            binder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService")
        return if (localInterface is kc.h0_2) localInterface else kc.f0_2(binder)
    }

    /**
     * An Activity is replaced by its application context, so the static field does not keep the
     * Activity alive. A null context leaves Y as it was, but e is still cleared, which lets h
     * submit work from then on.
     */
    override fun k(context: Context?) {
        if (context != null) {
            if (context is Activity) {
                z5.u1_2.Y = context.applicationContext
            } else {
                z5.u1_2.Y = context
            }
        }
        z5.u1_2.e = false
    }

    override fun l() {}

    override fun m(url: yr.t_2) {}

    /**
     * Same copy-then-submit order as c, with a z5.f_2 task.
     */
    override fun n(name: String, data: HashMap<String, Any>) {
        val dataCopy = HashMap(data)
        z5.u1_2.g().execute(z5.f_2(name, dataCopy))
    }

    /**
     * Submits a z5.e_2 task built from the name alone.
     */
    override fun o(name: String) {
        z5.u1_2.g().execute(z5.e_2(name))
    }

    /**
     * Only the first stream is kept; later ones are ignored and not closed here. The lock on
     * z5.i1_2.M stops two concurrent callers that both see null from overwriting each other.
     */
    override fun p(stream: InputStream) {
        synchronized(z5.i1_2.M) {
            if (z5.i1_2.L == null) {
                z5.i1_2.L = stream
            }
        }
    }

    override fun q() {
        z5.p_2.a()
    }

    /**
     * Returns a new empty insertion-ordered set on each call.
     */
    override fun r(): Any {
        return LinkedHashSet<Any?>()
    }
}
