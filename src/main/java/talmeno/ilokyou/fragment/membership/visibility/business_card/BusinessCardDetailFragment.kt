/*
 * Shows a PDF that the view model generates, and lets the user share it. onCreateView starts
 * generation with isProspect. On success the callback stores the file, shows it and reveals the
 * share button. share turns that file into a FileProvider content uri for a share intent.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels

import java.io.File

import kotlin.jvm.JvmStatic

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentBusinessCardDetailBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.shareApplicationPdfIntent

class BusinessCardDetailFragment : BaseFragment() {
	private val viewModel: BusinessCardDetailViewModel by viewModels()
	private lateinit var bind: FragmentBusinessCardDetailBinding
	/**
	 * Stays null until generation succeeds, so share does nothing before then.
	 */
	private var file: File? = null
	/**
	 * Set only by create before the fragment is shown, and read in onCreateView for both the title
	 * and generation.
	 */
	private var isProspect = false

	private fun share() {
		file?.also {
			// The authority must match a FileProvider declared for the app, or getUriForFile
			// throws.
			val uri = FileProvider.getUriForFile(
				requireContext(),
				"talmeno.ilokyou.fileprovider",
				it
			)

			shareApplicationPdfIntent(
				value = uri,
				title = "2131953266",
			)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Replaces the VM policy with an empty (default) one
		val builder = StrictMode.VmPolicy.Builder()
		StrictMode.setVmPolicy(builder.build())
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		bind = FragmentBusinessCardDetailBinding.inflate(inflater, container, false)
		// The spinner runs until either generate callback hides it.
		bind.progressbar.isIndeterminate = true

		bind.appBarN.setTitle(
			if (isProspect)
				string(R.string.my_flyers_flyers_title)
			else
				"Mes cartes de visite"
		)

		// Goes through the dispatcher so any registered back callbacks run before the default back
		// action.
		bind.appBarN.setNavigationOnClickListener {
			activity?.onBackPressedDispatcher?.onBackPressed()
		}

		// The callback fills file, shows the PDF and the share button, and hides the spinner, in
		// that order. A failure hides the spinner and says why.
		viewModel.generate(isProspect, onError = {
			PimpMyToast(context).error(it)
			bind.progressbar.ensureGone()
		}) {
			file = it

			bind.newPdfViewer.initWithFile(it)
			bind.btnShare.ensureVisible()
			bind.progressbar.ensureGone()
		}

		bind.btnShare.setOnDebouncedClickListener {
			share()
		}

		return bind.root
	}

	companion object {
		@JvmStatic
		fun create(isProspect: Boolean): BusinessCardDetailFragment {
			val frag = BusinessCardDetailFragment()
			frag.isProspect = isProspect
			return frag
		}
	}
}
