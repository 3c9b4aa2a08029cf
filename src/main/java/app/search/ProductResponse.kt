/*
 * Gson-mapped product hit; productNumber is kept as text, and every field, id included, may be
 * null.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class ProductResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("productNumber") val productNumber: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?
)
