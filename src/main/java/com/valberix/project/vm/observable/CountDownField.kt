/*
 * Holds observable countdown text together with an observable enabled flag for data binding.
 */
package com.valberix.project.vm.observable

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class CountDownField(
    val countDown: ObservableField<String>,
    val countDownEnable: ObservableBoolean
)
