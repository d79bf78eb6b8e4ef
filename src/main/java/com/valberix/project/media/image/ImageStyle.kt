/*
 * Builds styled image URLs by appending a fixed x-oss-process style query to the given URL.
 */
package com.valberix.project.media.image

fun getCroppedAvatar(url: String) = url + "?x-oss-process=style/avatar"

fun getCroppedBanner(url: String) = url + "?x-oss-process=style/app-banner"

fun getCroppedTeacherImg(url: String) = url + "?x-oss-process=style/teacher-img"
