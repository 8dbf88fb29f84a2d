/*
 * Shows the invoices screen. Dagger injects the view-model factory, then the toolbar's navigation
 * button goes back. The invoices button opens the URI from InvoicesViewModel.linkByTenant in
 * whichever app handles ACTION_VIEW.
 */
package com.talvabex.profile.invoices

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.widgets.MenuToolbar
import com.talvabex.profile.R
import com.talvabex.profile.di.DaggerInvoicesComponent
import com.talvabex.profile.di.InvoicesComponent
import javax.inject.Inject

class InvoicesActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected before the
     * first click reaches it.
     */
    private val viewModel by viewModels<InvoicesViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as InvoicesComponent).inject(this)
        setContentView(R.layout.activity_invoices)
        setup()
    }

    /**
     * Dagger component for this screen, built on top of the shared core component.
     */
    override fun onCreateActivityComponent(): Any =
        DaggerInvoicesComponent.builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
            .build()

    private fun setup() {

        // The non-null assertions throw if the layout lacks these ids.
        findViewById<MenuToolbar>(R.id.toolbar)!!.setNavigationOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.buttonInvoices)!!.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    viewModel.linkByTenant()
                )
            )
        }
    }
}
