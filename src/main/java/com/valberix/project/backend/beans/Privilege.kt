/*
 * Immutable value holding an Int icon, a title and extra text.
 */
package com.valberix.project.backend.beans

data class Privilege (val icon: Int, val title: String, val extra: String)
