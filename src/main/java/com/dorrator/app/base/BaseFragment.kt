package com.dorrator.app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dorrator.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment : Fragment(), CoroutineScope {

    override val coroutineContext: CoroutineContext get() = lifecycleScope.coroutineContext

    fun setUpContainerView(
        title: String?,
        showBack: Boolean = false,
        showShare: Boolean = false,
        showSave: Boolean = false,
        showEdit: Boolean = false,
        showSearch: Boolean = true,
        showSettings: Boolean = true,
        onSaveClicked: (() -> Unit)? = null,
        onEditClicked: (() -> Unit)? = null,
        shareActionLink: String? = null,
        showBottomNav: Boolean = true
    ) {
        (activity as? MainActivity)?.setUpContainerView(title ?: "", showBack, showShare, showSave, showEdit,
            showSearch, showSettings, onSaveClicked, onEditClicked, shareActionLink, showBottomNav)
    }
}
