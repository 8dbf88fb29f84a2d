/*
 * Shows the result for a basic plan. When its view exists, it gets the view model with the
 * activity as the scope. If the loaded profile has a valid-to date, it shows the start label
 * filled with that date. The next button closes the host activity. Injection happens in onAttach
 * so the factory is ready before onViewCreated.
 */
package com.talvabex.profile.pricing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.SystemTimeFormat
import com.talvabex.profile.R
import com.talvabex.profile.di.SubscriptionSuccessComponent
import javax.inject.Inject

class SubscriptionSuccessBasicFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SubscriptionSuccessViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProvider.from(context) as SubscriptionSuccessComponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subscription_success_basic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        setupUI(view)
    }

    private fun setupUI(view: View) {
        // This reads the profile LiveData's current value once and does not observe it. If no
        // profile or date is there yet, the label stays as the layout defines it.
        viewModel.pendingSubscriptionDate()?.run {
            val labelStart = view.byId<TextView>(R.id.labelStart)
            labelStart setVisible true
            labelStart.text = getString(R.string.subscription_success_date_basic, SystemTimeFormat.newInstance(labelStart.context).formatDate(this))
        }
        // Finishing the activity is the only way forward from this screen.
        view.byId<View>(R.id.buttonNext).setOnClickListener {
            activity?.finish()
        }
    }

    private fun initViewModel() {
        activity?.let {
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(SubscriptionSuccessViewModel::class.java)
        }
    }
}
