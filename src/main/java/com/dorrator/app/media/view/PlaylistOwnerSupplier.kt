/*
 * Gives Koin a view-model owner that uses the given fragment for both arguments of
 * ViewModelOwner.from.
 */
package com.dorrator.app.media.view

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class PlaylistOwnerSupplier(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner.from(fragment, fragment)
}
