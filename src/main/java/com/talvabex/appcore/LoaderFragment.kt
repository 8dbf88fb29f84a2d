/*
 * Shows a loading placeholder that switches between a progress view and an error panel, and
 * forwards its close and retry clicks to the host's LoaderCallbacks along with the id given to
 * newInstance. onAttach stores the host as the callbacks target, and onDetach puts back the no-op
 * STUB. View references are filled in onCreateView and cleared in onDestroyView, and the public
 * setters reach them only through safe calls. setError shows the error panel and fills in the
 * message, plus the CRID and code for a ResponseException.
 */
package com.talvabex.appcore

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.visible
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.core.ResponseException

/**
 * Shows either a progress indicator or an error panel with close, retry and feedback actions.
 * The hosting context must implement [LoaderCallbacks].
 */
internal class LoaderFragment : Fragment() {

    private var progressBar: View? = null
    private var errorLayout: View? = null
    private var labelError: TextView? = null
    private var labelCrid: TextView? = null
    private var labelErrorCode: TextView? = null
    /**
     * Starts as the no-op STUB and is reset to it in onDetach, so a click outside attachment calls
     * nothing.
     */
    private var callbacks: LoaderCallbacks = LoaderCallbacks.STUB

    override fun onAttach(context: Context) {
        // Throws before super.onAttach, so a host without LoaderCallbacks fails as soon as the
        // fragment attaches.
        if (context !is LoaderCallbacks) {
            throw IllegalStateException(
                "${context::class.java.name}  must implement ${LoaderCallbacks::class.java.name}"
            )
        }
        super.onAttach(context)
        this.callbacks = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater
            .inflate(R.layout.fragment_loading_state, container, false)
            .also { rootView ->
                progressBar = rootView.findViewById(R.id.progressBar)
                errorLayout = rootView.findViewById(R.id.errorLayout)
                labelError = rootView.findViewById(R.id.labelError)
                labelCrid = rootView.findViewById(R.id.labelCrid)
                labelErrorCode = rootView.findViewById(R.id.labelErrorCode)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new view opens in the progress state, and this runs before the id check.
        setLoaderState()
        // Bind the callbacks, we are gambling on the fact that the id is supplied but if it's not then
        // we will just throw an error
        val id = arguments?.getString(ARG_ID)
            ?: throw IllegalStateException(
                "No ID provided to the LoaderFragment. " +
                        "Create LoaderFragment using the factory function `newInstance(String).`"
            )
        view.byId<View>(R.id.btnClose).setOnClickListener { callbacks.onLoaderClose(id) }
        view.byId<View>(R.id.btnRetry).setOnClickListener { callbacks.onLoaderRetry(id) }
        // The labels are read at click time, so the text reflects whatever setError last wrote;
        // labelCrid already holds its own "CRID: " prefix.
        view.byId<View>(R.id.linkReportFeedback).setOnClickListener {
            val feedbackText = """
                ErrorMessage: "${labelError?.text}"
                ${labelCrid?.text}
                ErrorCode: ${labelErrorCode?.text}
            """.trimIndent()
            ActivityUtils.startActivityWithAction(view.context, Actions.feedback(feedbackText))
        }
    }

    /**
     * Dropping these references keeps the fragment from holding a destroyed view hierarchy while
     * the instance outlives its view.
     */
    override fun onDestroyView() {
        errorLayout = null
        progressBar = null
        labelError = null
        labelCrid = null
        labelErrorCode = null
        super.onDestroyView()
    }

    override fun onDetach() {
        this.callbacks = LoaderCallbacks.STUB
        super.onDetach()
    }

    fun setLoaderState() {
        setVisibleState(State.PROGRESS)
    }

    fun setErrorState() {
        setVisibleState(State.ERROR)
    }

    /**
     * Both checks read false when no view exists.
     */
    fun isLoaderState(): Boolean = progressBar?.visible ?: false

    fun isErrorState(): Boolean = errorLayout?.visible ?: false

    fun setErrorText(message: CharSequence?) {
        // A null or empty message falls back to the generic try-again string; getString needs an
        // attached context.
        labelError?.text = when {
            !message.isNullOrEmpty() -> message
            else -> getString(R.string.error_generic_try_again)
        }
    }

    fun setCrid(crid: String?) {
        // A missing view or a null or empty crid leaves the earlier text in place; "abc" becomes a
        // bold "CRID: " followed by "abc".
        val label = labelCrid ?: return
        val value = crid ?: return
        if (value.isNotEmpty())
            label.text = TextUtils.Truss().pushSpan(StyleSpan(Typeface.BOLD)).append("CRID: ").popSpan().append(value).build()
    }

    fun setErrorCode(code: String?) {
        // Unlike setCrid, a null code clears the label.
        labelErrorCode?.text = code
    }

    fun setError(throwable: Throwable) {
        setErrorState()
        setErrorText(throwable.message)
        // Other throwables leave the CRID and code from any earlier error untouched.
        if (throwable is ResponseException) {
            setCrid(throwable.crid)
            setErrorCode(throwable.code)
        }
    }

    private fun setVisibleState(state: State) {
        // For either State value, exactly one of the two views is visible.
        progressBar?.visible = state == State.PROGRESS
        errorLayout?.visible = state == State.ERROR
    }

    companion object {
        private const val ARG_ID = "loader_id"

        /**
         * The id is carried in the arguments so that it survives fragment recreation, which
         * onViewCreated relies on.
         */
        @JvmStatic
        fun newInstance(id: String) = LoaderFragment().also {
            it.arguments = Bundle().apply { putString(ARG_ID, id) }
        }
    }
}
