/*
 * Holds a membership right as an integer icon and a display name.
 */
package com.valberix.project.backend.beans

data class MemberRights(val icon: Int, val name: String) {

}
