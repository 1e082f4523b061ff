/*
 * Resolves the fragment's PlaylistViewModel through Koin on each call. It passes the stored
 * qualifier, bundle supplier, owner supplier and parameters to getViewModel unchanged, so it can
 * serve as a view-model factory function.
 */
package com.dorrator.app.media.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrator.app.playlist.viewmodel.PlaylistViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlaylistViewModelSupplier(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> PlaylistViewModel {
    override fun invoke() =
        fragment.getViewModel(qualifier, state, owner, PlaylistViewModel::class, parameters)
}
