/*
 * Describes a headdress item whose nullable Android layout config is read through androidConfig()
 * with a fallback.
 */
package com.wellenia.mask.bean.response

data class HeadDressBean(
    val id: Long,
    val gender: Int,
    val title: String,
    val image: String,
    val androidConfig: String?
) {
    /**
     * Returns the stored config, or default margin JSON when it is null; an empty string passes
     * through unchanged.
     */
    fun androidConfig(): String {
        return androidConfig ?: "{\"marginLeft\":60, \"marginBottom\":10}"
    }

}
