/*
 * Named numeric error codes for a missing promotion and a sold-out SKU.
 */
package com.valberix.project.backend

const val NO_PROMOTION = 18404

const val ERR_SKU_SOLD_OUT = 100201
