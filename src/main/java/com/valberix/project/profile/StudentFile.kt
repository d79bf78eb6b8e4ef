/*
 * Models one student profile row: type code, label, value and hint.
 */
package com.valberix.project.profile

data class StudentFile(val type: Int, val name: String, val value: String = "", val hint: String = "")
