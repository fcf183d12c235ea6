/*
 * Displays a PDF in the fragment's viewer and lets the user print it, save it to a chosen folder,
 * or close the screen. A Uri with the file scheme is shown at once; any other Uri goes to the view
 * model, which sends Loading, Error and Success states through its channel until a local file Uri
 * arrives. The print and download buttons act only once the file field is set, by either path. Two
 * broadcast receivers are registered on the local broadcast manager when the view is created and
 * unregistered when it is destroyed.
 */
package talmeno.ilokyou.fragment.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toFile
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import android.widget.Toast
import java.io.FileInputStream
import java.io.IOException
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProToolsPdfViewerBinding
import talmeno.ilokyou.fragment.pro_tools.order.lite_order.BrDownload
import talmeno.ilokyou.service.PdfDocumentAdapter
import talmeno.ilokyou.service.PrintJobMonitorService
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

class PdfViewerNewFragment : BaseFragment() {

    /**
     * Uri.EMPTY has no scheme, so an instance not built through create goes down the view model
     * path in onCreateView.
     */
    private var uri: Uri = Uri.EMPTY
    private var fileName: String = "Av_temp_file"
    private var source: PdfViewerSource = PdfViewerSource.Unknown
    private lateinit var bind: FragmentProToolsPdfViewerBinding
    /**
     * Handles the result of the folder-tree picker. It then asks the user to create a PDF document
     * named after the file. On API 26 and later, the chosen tree is passed as the initial
     * location. It reads file.name, so it depends on the download button's isInitialized check.
     */
    private val actRes = activityForResult { res ->
        val path = res.data?.data
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_TITLE, file.name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, path)
        }
        secActRes.launch(intent)
    }
    /**
     * Copies the local file's bytes into the created document, then opens that document in a PDF
     * viewer with read permission granted. A cancelled picker gives a null uri and nothing
     * happens. A null output stream skips both the copy and the viewer. An IOException shows a
     * toast.
     */
    private val secActRes = activityForResult { res ->
        val uri = res.data?.data
        if (uri != null) {
            try {
                requireContext().contentResolver.openOutputStream(uri)?.use { outS ->
                    FileInputStream(file).use { inS ->
                        inS.copyTo(outS)
                    }
                    outS.close()
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    startActivity(intent)
                }
            } catch (e: IOException) {
                Toast.makeText(requireContext(), "Impossible d'enregistrer le fichier", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private var printManager: PrintManager? = null
    private var downloadManager: DownloadManager? = null

    private val viewModel: PdfViewModel by viewModels()
    private lateinit var file: File

    companion object {
        /**
         * Sets the fields directly on the new instance. A null source falls back to Unknown, the
         * same as the default.
         */
        fun create(uri: Uri, fileName: String = "Av_temp_file", source: PdfViewerSource? = PdfViewerSource.Unknown): PdfViewerNewFragment {
            val instance = PdfViewerNewFragment()
            instance.fileName = fileName
            instance.uri = uri
            instance.source = source ?: PdfViewerSource.Unknown
            return instance
        }
    }

    private fun initListener() {
        // Print is ignored until a file is known, that is, after a Success state or when a
        // file-scheme Uri was given.
        bind.btnPrint.setOnDebouncedClickListener { if (::file.isInitialized) print(file) }

        bind.btnDownload.setOnDebouncedClickListener {
            if (!::file.isInitialized) return@setOnDebouncedClickListener
            // The tracking event is sent only for the Messaging source, before the download flow
            // starts.
            if(source == PdfViewerSource.Messaging) {
                matomoTracker.trackEvent("Messaging", "Share attached file", "Channel")
            }
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            actRes.launch(intent)
        }
        bind.btnOk.setOnDebouncedClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    private var localBroadcastManager: LocalBroadcastManager? = null
    private var downId: Long? = null

    private val br = BrDownload()
    /**
     * Reacts to the local "DOWNLOAD_COMPLETE" broadcast. Missing extras read as -1 and false, so
     * the toast shows only when the id equals downId and success is true. Below Android Q it also
     * offers to share the file through the DownloadManager Uri.
     */
    private val br1 = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            val id = intent?.getLongExtra("DOWNLOAD_ID", -1) ?: -1
            val isDownloadSuccessful = intent?.getBooleanExtra("DOWNLOAD_SUCCESS", false) ?: false
            if (id == downId && isDownloadSuccessful) {
                PimpMyToast(ctx).greenTopToast("Fichier téléchargé")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    downloadManager?.getUriForDownloadedFile(id)?.let {
                        shareUri(it)
                    }
                }
            }
        }
    }

    /**
     * Runs on every onCreateView, and each registration here is undone in onDestroyView, so
     * receivers are not registered twice on the same manager.
     */
    private fun initVars() {
        printManager = (requireContext().getSystemService(Context.PRINT_SERVICE) as? PrintManager)
        (getContext()?.getSystemService(Context.DOWNLOAD_SERVICE))?.let {
            // If the service is not a DownloadManager, the field stays null and the receiver's
            // sharing step is skipped.
            this.downloadManager = (it as? DownloadManager) ?: return@let
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        val intentFilter = IntentFilter("DOWNLOAD_COMPLETE")
        localBroadcastManager?.registerReceiver(br, filter)
        localBroadcastManager?.registerReceiver(br1, intentFilter)
    }

    /**
     * Starts the monitoring service before handing the job over, so it is running when the job
     * begins. The job is named after the file and uses default print attributes.
     */
    private fun print(file: File) {
        val i = Intent(requireContext(), PrintJobMonitorService::class.java)
        requireContext().startService(i)
        val printAdapter = PdfDocumentAdapter()
        printAdapter.setFile(file)
        printManager?.print(file.name, printAdapter, PrintAttributes.Builder().build())
    }

    private fun shareUri(uri: Uri) {
        val share = Intent(Intent.ACTION_SEND)
        share.setDataAndType(uri, "application/pdf")
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(share, "Imprimer"))
    }

    private fun startObserver() {
        // Loops over the view model channel while the coroutine runs. Error shows the error on the
        // root view, Loading shows the spinner, and Success turns the Uri into a File, which
        // requires a file-scheme Uri, and loads it into the viewer.
        observeOnCreate {
            for (state in viewModel.fileChannel) {
                when(state) {
                    is UiState.Error -> {
                        state.error.showError(bind.root)
                    }
                    UiState.Loading -> {
                        ViewUtils.ensureVisible(bind.loadingView)
                    }
                    is UiState.Success -> {
                       file = state.data.toFile()
                        ViewUtils.ensureGone(bind.loadingView)
                        bind.newPdfViewer.initWithUri(state.data)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProToolsPdfViewerBinding.inflate(inflater, container, false)
        initVars()
        initListener()
        startObserver()
        // A local file needs no fetch, so it is shown directly without going through the view
        // model.
        if(uri.scheme == "file") {
            file = uri.toFile()
            ViewUtils.ensureGone(bind.loadingView)
            bind.newPdfViewer.initWithUri(uri)
        } else {
            viewModel.getFile(uri, fileName)
        }
        return bind.root
    }

    /**
     * Unregisters both receivers before the superclass tears the view down, matching the
     * registrations in initVars.
     */
    override fun onDestroyView() {
        localBroadcastManager?.unregisterReceiver(br)
        localBroadcastManager?.unregisterReceiver(br1)
        super.onDestroyView()
    }
}
