/*
 * Describes one profile menu row: a type code, a drawable and a label.
 */
package com.valberix.project.profile

data class ProfileItem(
  val type: Int = 0, val icon: Int = 0, val name: String = ""
)
