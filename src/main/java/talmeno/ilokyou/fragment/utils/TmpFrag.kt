/*
 * A fragment that inflates SegmentedControlTestFragBinding and wires its test button to draw an
 * ArrowLeft icon, tinted with blue_50, into an image view. It builds a list of 100 random message
 * items when constructed. On view creation it creates a GenericBottomsheet with an empty item
 * list. The companion supplies a Fragment-type Destination, and its toFragment builds a new
 * instance through create.
 */
package talmeno.ilokyou.fragment.utils

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.fragment.app.Fragment
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import kotlin.jvm.JvmStatic
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.SegmentedControlTestFragBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.GenericBottomsheet

class TmpFrag : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bind: SegmentedControlTestFragBinding
    /**
     * Filled eagerly with 100 items at construction; the initial capacity of 100 matches the
     * count, so the backing array never has to grow.
     */
    val list: MutableList<MessageListUserItem> = ArrayList<MessageListUserItem>(100).apply {
        for (i in 0 until 100) {
            add(MessageListUserItem.random())
        }
    }

    @ExperimentalUnitApi
    @ExperimentalMaterialApi
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = SegmentedControlTestFragBinding.inflate(inflater, container, false)

        // Each click builds a fresh drawable from the generator with the current context, so
        // nothing is cached between clicks.
        bind.btnTest.setOnDebouncedClickListener {
            IconGenerator(IconName.ArrowLeft)
                .builder { setColor(R.color.blue_50) }
                .let { bind.imgTestIcons.setImageDrawable(it.build(requireContext())) }
        }

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GenericBottomsheet
            .create("dfhi")
            .setItems(arrayListOf())
    }


    companion object {
        @JvmStatic
        fun destination() = object : Destination {
            override val type: DestinationType = DestinationType.Fragment

            // Each call returns a new TmpFrag, so no instance is shared between navigations.
            override fun toFragment(): Fragment = create()
        }

        @JvmStatic
        fun create() = TmpFrag()
    }
}
