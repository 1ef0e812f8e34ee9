/*
 * Holds a result code, its message text and an optional, nullable payload.
 */
package com.wellenia.mask.network

data class ErrorBean(val code:Int,val message:String,val data:Any?) {
}
