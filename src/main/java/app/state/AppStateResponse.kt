package app.state

import com.google.gson.annotations.SerializedName

//app/state/AppStateResponse.kt
data class AppStateResponse<T>(@SerializedName("data") val data: AppStateData<T>?)
