/*
 * Keeps per-user quiz completion flags as booleans in a private SharedPreferences file, keyed as
 * quiz_finished plus quiz id, then user_id, then the user id.
 */
package app.quiz

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class QuizPreferences(application: Application) {
    val sharedPreferences: SharedPreferences = application.getSharedPreferences("quiz_preference", Context.MODE_PRIVATE)

    // Moves every key without a user suffix to a key scoped to the given user.
    fun migrateUserPreferences(challengeId: UUID, userId: UUID): Boolean {
        val editor = sharedPreferences.edit()
        sharedPreferences.all.keys.filter { !it.contains("user_id") }.forEach {
            // For example, key quiz_finishedA becomes quiz_finishedAuser_idU for user U and keeps
            // its boolean value.
            editor.putBoolean("$it${"user_id"}${userId}", sharedPreferences.getBoolean(it, false))
            editor.remove(it)
        }
        editor.apply()
        // apply updates the in-memory map at once, so this read already sees the migrated key.
        return sharedPreferences.getBoolean("quiz_finished${challengeId}${"user_id"}${userId}", false)
    }

    fun setQuizFinished(quizId: UUID, userId: UUID) {
        sharedPreferences.edit().putBoolean("quiz_finished${quizId}${"user_id"}${userId}", true).apply()
    }
}
