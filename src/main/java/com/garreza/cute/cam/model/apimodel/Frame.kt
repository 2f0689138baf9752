package com.garreza.cute.cam.model.apimodel

import java.io.Serializable

import mc.b_2

/**
 * isPremium is kept as a String, so callers compare its text rather than a Boolean.
 */
data class Frame(
    @b_2("img_url")
    val imgUrl: String,
    @b_2("is_premium")
    val isPremium: String,
    @b_2("thum_url")
    val thumUrl: String
) : Serializable
