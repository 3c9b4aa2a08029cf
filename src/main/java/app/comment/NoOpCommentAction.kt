/*
 * A team-model callback whose body ignores its argument and does nothing.
 */
package app.comment

import app.model.TeamModel

internal val NoOpCommentAction: (TeamModel) -> Unit = { }
