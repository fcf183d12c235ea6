/*
 * Shows an order's attached files as tiles half the screen wide, each with a PDF layout or an
 * image preview. An id of -1 marks a file still uploading: its tile shows a progress view and
 * label, its delete button cancels the upload, and the model's updateTextUpload callback is
 * pointed at this tile so progress can be written into it.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.getScreenSize
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentProDevisNewEditFileItemBinding
import talmeno.ilokyou.entity.pro_tools.FileItem
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class ProOrdersNewFilesAdapter : RecyclerView.Adapter<DataBindingViewHolder<FragmentProDevisNewEditFileItemBinding>>() {

    var items: MutableList<FileItem> = mutableListOf()
    var onUpdate: ((Boolean)->Unit)? = null
    var download: ((Long)->Unit)? = null
    var onDelete: ((Int, FileItem)->Unit)? = null
    var onCancelUpload: ((Int)->Unit)? = null

    /**
     * onUpdate receives false before the insertion is announced at the new last index.
     */
    fun addItem(item: FileItem) {
        items.add(item)
        onUpdate?.invoke(false)
        notifyItemInserted(items.lastIndex)
    }

    fun update(items: MutableList<FileItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<FragmentProDevisNewEditFileItemBinding> {
        val size = parent.context.getScreenSize()
        // Two tiles share the screen width minus the gu_6 spacing; with a 1080 px screen and 48 px
        // spacing each is 516 px wide, and the image container becomes a 516 px square.
        val width = (size.x - dimenPx(R.dimen.gu_6)) / 2
        val binding = FragmentProDevisNewEditFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.layoutRoot.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.layoutContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width)
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<FragmentProDevisNewEditFileItemBinding>, position: Int) {
        val model = items[position]
        val context = holder.binding
        context.tvName.text = model.name
        context.imgImage.clipToOutline = true

        // Only the exact lowercase "pdf" extension gets the PDF layout; any other value is shown
        // as an image.
        if (model.extension == "pdf") {
            context.imgImage.setImageDrawable(null)
            context.layoutPdf.ensureVisible()
        } else {
            context.imgImage.ensureVisible()
            context.layoutPdf.ensureGone()

            // Without a thumbnail the image loads from the file's uri; otherwise the Base64
            // thumbnail is decoded, and BitmapFactory returns null for bytes it cannot decode,
            // which leaves the view empty.
            if (model.thumbnail.isBlank()) {
                context.imgImage.load(model.uri, {
                    rounded8Dp()
                })
            } else {
                val bytes: ByteArray = Base64.decode(model.thumbnail, Base64.NO_WRAP)
                val options = BitmapFactory.Options()
                val image: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.count(), options)

                context.imgImage.setImageBitmap(image)
            }
        }

        context.tvName.setOnDebouncedClickListener {
            download?.invoke(model.id)
        }

        context.btnDelete.setOnDebouncedClickListener {
            // Both callbacks receive the position captured when this row was bound.
            if (model.id != -1L) {
                onDelete?.invoke(position, model)
            } else {
                onCancelUpload?.invoke(position)
            }
        }

        context.loadingView.isVisible = model.id == -1L
        context.uploadText.isVisible = model.id == -1L

        // The loading view gets the progress truncated to an Int, while the label shows the raw
        // value with a percent sign and is written only while visible.
        model.updateTextUpload = { progress ->
            context.loadingView.setProgress(progress.toInt(), true)
            if (context.uploadText.isVisible) {
                context.uploadText.text = "$progress%"
            }
        }
    }
}
