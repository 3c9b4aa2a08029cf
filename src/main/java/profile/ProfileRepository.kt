/*
 * Wraps ProfileApi calls in Result values: saving copies a ProfileColor into the request body,
 * reading returns the fetched profile, and any thrown exception becomes a failure.
 */
package profile

import app.profile.color.ProfileColor
import app.ui.isNetworkError
import livedata.Result
import retrofit2.Response
import java.util.UUID

class ProfileRepository(
    private val api: ProfileApi
) {
    suspend fun saveProfileColor(
        userId: UUID,
        color: ProfileColor
    ): Result<Response<Unit>> {
        return try {
            val request = ProfileColorRequest(
                primary = color.primary,
                secondary = color.secondary,
                secondaryDark = color.secondaryDark,
                accentLight = color.accentLight,
                accentDark = color.accentDark
            )

            val response = api.updateProfileColor(userId, request)
            // The raw Response is wrapped as is, so a non-2xx status still arrives as Success.
            Result.Success(response)
        } catch (exception: Exception) {
            // Exceptions that isNetworkError accepts become ConnectionFailure; every other
            // exception becomes GeneralFailure.
            if (exception.isNetworkError()) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }
        }
    }
    suspend fun getProfileColor(
        userId: UUID
    ): Result<ProfileResponse?> {
        return try {
            val response = api.fetchProfile(userId)
            // body() is null for an unsuccessful status or empty body, giving Success(null) rather
            // than a failure.
            Result.Success(response.body())
        } catch (exception: Exception) {
            if (exception.isNetworkError()) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }
        }
    }
}
