/*
 * Turns a single article section response into a SectionContent, chosen by its section type. It
 * throws PlainIoException when the type is missing or unknown, or when a field that type needs is
 * absent. The article detail mapping catches that exception per section, so one bad section is
 * dropped rather than failing the whole article.
 */
package app.remote

import app.article.ArticleSectionResponse
import app.errors.PlainIoException
import app.model.SectionContent
import app.sdk.config.ConfigSource
import android.net.Uri
import app.ui.stripParagraphTags

class ArticleDetailRemoteSource(val articleService: PollDetailApi, val appConfiguration: ConfigSource) {

    companion object {
        @Throws(PlainIoException::class)
        fun toContentBlock(d: ArticleSectionResponse): SectionContent {
            // Each branch returns from inside let. "File" and "Link" both need a url and action
            // text and give a link model. "Body" needs text, with paragraph tags stripped, and
            // "Image" needs only a url.
            when (d.sectionType.orThrow()) {
                "File" ->
                    (d.content?.url)
                        .checkNull { PlainIoException() }
                        .let { url ->

                            d.content?.actionText
                                .validate { PlainIoException() }
                                .let {

                                    return SectionContent.SectionLinkModel(Uri.parse(url), it)
                                }
                        }

                "Body" ->
                    (d.content?.text)
                        .validate { PlainIoException() }
                        .let { return SectionContent.SectionTextModel(it.stripParagraphTags()) }

                "Link" -> {
                    (d.content?.url)
                        .checkNull { PlainIoException() }
                        .let { url ->
                            d.content?.actionText
                                .validate { PlainIoException() }
                                .let {
                                    return SectionContent.SectionLinkModel(Uri.parse(url), it)
                                }
                        }
                }

                "Image" ->
                    (d.content?.url)
                        .checkNull { PlainIoException() }
                        .let { return SectionContent.SectionImageModel(Uri.parse(it)) }

                else -> throw PlainIoException()
            }
        }
    }

}

/** A missing section type fails the section. */
private fun String?.orThrow(): String = this ?: throw PlainIoException()

/**
 * Returns the receiver when it is non-null; otherwise it throws whatever the lambda builds.
 */
private inline fun <T : Any> T?.checkNull(error: () -> Throwable): T = this ?: throw error()

/**
 * Same contract as checkNull: a non-null value passes through and null throws.
 */
private inline fun <T : Any> T?.validate(error: () -> Throwable): T = this ?: throw error()
