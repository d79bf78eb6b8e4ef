/*
 * The custom URL scheme that DefaultWebAdapter catches and passes to parseScheme.
 */
package com.valberix.project.hybrid

const val SCHEME = "shangkevip"
