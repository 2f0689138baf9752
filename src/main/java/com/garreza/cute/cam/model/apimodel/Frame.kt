/*
 * Gson fills one frame from the img_url, is_premium and thum_url keys, and is_premium stays a
 * String, not a Boolean.
 */
package com.garreza.cute.cam.model.apimodel

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Frame(
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("is_premium")
    val isPremium: String,
    @SerializedName("thum_url")
    val thumUrl: String
) : Serializable
