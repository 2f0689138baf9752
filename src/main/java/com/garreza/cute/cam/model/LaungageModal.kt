/*
 * Holds one language entry: an integer flag with its name and code.
 */
package com.garreza.cute.cam.model

data class LaungageModal(//DataClass

    var flag:Int,
    var language_name:String,
    var language_code:String
)
