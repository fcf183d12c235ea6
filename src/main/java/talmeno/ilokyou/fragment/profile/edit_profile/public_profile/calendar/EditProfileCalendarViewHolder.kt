/*
 * Binds one calendar row of the profile editor to a ProfileUser.CalendarPicker, where the user
 * picks closed, open 24 hours or up to two time ranges. updateView stores the item and sets the
 * checkboxes and fields from it. The listeners set in init then change that same item in place and
 * call onChange after each accepted edit. The three checkboxes act as one exclusive group, and the
 * time fields open chained TimePickerDialogs that refuse an end earlier than its start. When isPro
 * is false, updateView only disables the controls and shows nothing from the item.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile.calendar

import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentEditProfileTimeItemBinding
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * onChange runs after every change the listeners make to the item, including changes set off by
 * updateView itself.
 */
class EditProfileCalendarViewHolder(val bind: FragmentEditProfileTimeItemBinding, val isPro: Boolean, val onChange: () -> Unit) : RecyclerView.ViewHolder(bind.root) {

  /**
   * Set by updateView and read or written by every listener, so updateView must run before any
   * click or checkbox change reaches this holder, or the lateinit access throws.
   */
  private lateinit var item: ProfileUser.CalendarPicker
  /**
   * Text shown in any time field that is disabled or has no value yet.
   */
  private val notSet = "--:--".toEditable()

  init {

    // Checking the closed box unchecks the other two boxes, sets the type to Close, drops any
    // second range and blanks the first range's fields. Unchecking it only re-enables those
    // fields.
    bind.cbDispo.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        bind.cb24.isChecked = false
        bind.cbValid1.isChecked = false
        item.openType = ProfileUser.CalendarPicker.OpenType.Close
        // Only index 1 is ever removed, so the first range always stays and a one-entry list is
        // left as it is.
        if (item.list.size == 2) {
          item.list.removeAt(1)
        }

        bind.box2.ensureGone()
        bind.btnAdd.ensureVisible()
        edtEnable(false, false)
      } else {
        edtEnable(true, null)
      }
      onChange()
    }
    bind.cb24.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        bind.cbDispo.isChecked = false
        bind.cbValid1.isChecked = false
        edtEnable(false, false)
        item.openType = ProfileUser.CalendarPicker.OpenType.Open24H
        if (item.list.size == 2) {
          item.list.removeAt(1)
        }

        bind.box2.ensureGone()
        bind.btnAdd.ensureVisible()
      } else {
        // If no other box is checked, unchecking 24h falls back to closed, so the group is never
        // left with nothing checked.
        checkNone()
      }
      onChange()
    }
    bind.cbValid1.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        bind.cbDispo.isChecked = false
        bind.cb24.isChecked = false
        item.openType = ProfileUser.CalendarPicker.OpenType.ByTime
        // A range with no start yet opens the start picker at once, as if the user had tapped the
        // field.
        if (item.list[0].start == null) {
          bind.edtTime1Start.performClick()
        }
      } else {
        checkNone()
        // The second range is removed through the delete button's own listener, which also
        // restores the add button.
        bind.btnDelete.performClick()
        edtEnable(false, false)
      }
      // Runs after either branch, so a check ends with the first range enabled and showing its
      // stored times, and an uncheck leaves it disabled.
      edtEnable(isChecked, null)
      onChange()
    }

    bind.edtTime1Start.setOnDebouncedClickListener {
      val ctx = bind.root.context
      val HH = item.list[0].start?.HH ?: 8
      val mm = item.list[0].start?.mm ?: 0
      ctx.getTimePicker("Heure de début", HH, mm) { _, selectedHour, selectedMinute ->
        val end = item.list[0].end
        // Rejects a start later than an existing end. With the end at 10:30, picking 10:45 or
        // 11:00 shows the error and keeps the old start, while 10:30 is accepted.
        if (end != null && (end.HH < selectedHour || end.HH == selectedHour && end.mm < selectedMinute)) {
          toast()
          return@getTimePicker
        }
        item.list[0].start = ProfileUser.TimeOpenClose.SingleTime(selectedHour, selectedMinute)
        // With no end yet, a second picker opens at 12:00. The new start stays saved even if that
        // end is rejected.
        if (item.list[0].end == null) {
          ctx.getTimePicker("Heure de fin", 12, 0) { _, selectedHour2, selectedMinute2 ->
            when {
              selectedHour2 < selectedHour -> toast()
              selectedHour2 == selectedHour && selectedMinute2 < selectedMinute -> toast()
              else -> {
                item.list[0].end = ProfileUser.TimeOpenClose.SingleTime(selectedHour2, selectedMinute2)
                bind.cbValid1.isChecked = true
                edtEnable(true, null)
                onChange()
              }
            }
          }.show()
        } else {
          // Checking cbValid1 fires its listener, which sets the ByTime type before the fields are
          // refreshed.
          bind.cbValid1.isChecked = true
          edtEnable(true, null)
          onChange()
        }
      }.show()

    }
    bind.edtTime1End.setOnDebouncedClickListener {
      val ctx = bind.root.context
      val HH = item.list[0].end?.HH ?: 12
      val mm = item.list[0].end?.mm ?: 0

      // Without a start, the start is asked for first, opening at 08:00, and then the end, opening
      // at the stored end or 12:00.
      if (item.list[0].start == null) {
        ctx.getTimePicker("Heure de début", 8, 0) { _, selectedHour, selectedMinute ->
          item.list[0].start = ProfileUser.TimeOpenClose.SingleTime(selectedHour, selectedMinute)
          if (item.list[0].end == null) {
            ctx.getTimePicker("Heure de fin", HH, mm) { picker, selectedHour2, selectedMinute2 ->
              when {
                selectedHour2 < selectedHour -> toast()
                selectedHour2 == selectedHour && selectedMinute2 < selectedMinute -> toast()
                else -> {
                  item.list[0].end = ProfileUser.TimeOpenClose.SingleTime(selectedHour2, selectedMinute2)
                  bind.cbValid1.isChecked = true
                  edtEnable(true, null)
                  onChange()
                }
              }
            }.show()
          } else {
            bind.cbValid1.isChecked = true
            edtEnable(true, null)
            onChange()
          }
        }.show()
      } else {
        // With a start set, only the end is asked for. For a start of 09:15, an end of 09:15 is
        // accepted and 09:10 shows the error.
        ctx.getTimePicker("Heure de fin", HH, mm) { picker, selectedHour, selectedMinute ->
          item.list[0].start?.let { start ->
            when {
              selectedHour < start.HH -> toast()
              selectedHour == start.HH && selectedMinute < start.mm -> toast()
              else -> {
                item.list[0].end = ProfileUser.TimeOpenClose.SingleTime(selectedHour, selectedMinute)
                bind.cbValid1.isChecked = true
                edtEnable(true, null)
                onChange()
              }
            }
          }

        }.show()
      }

    }
    // Mirrors the first range's start picker for list[1], with 14:00 and 19:00 as the opening
    // times.
    bind.edtTime2Start.setOnDebouncedClickListener {
      val ctx = bind.root.context
      val HH = item.list[1].start?.HH ?: 14
      val mm = item.list[1].start?.mm ?: 0

      ctx.getTimePicker("Heure de début", HH, mm) { picker, selectedHour, selectedMinute ->
        val end = item.list[1].end
        if (end != null && (end.HH < selectedHour || end.HH == selectedHour && end.mm < selectedMinute)) {
          toast()
          return@getTimePicker
        }
        item.list[1].start = ProfileUser.TimeOpenClose.SingleTime(selectedHour, selectedMinute)
        if (item.list[1].end == null) {
          ctx.getTimePicker("Heure de fin", 19, 0) { picker, selectedHour2, selectedMinute2 ->
            when {
              selectedHour2 < selectedHour -> toast()
              selectedHour2 == selectedHour && selectedMinute2 < selectedMinute -> toast()
              else -> {
                item.list[1].end = ProfileUser.TimeOpenClose.SingleTime(selectedHour2, selectedMinute2)
                // Second-range edits refresh only their own fields and leave cbValid1 and the open
                // type unchanged.
                edtEnable(null, true)
                onChange()
              }
            }
          }.show()
        } else {
          edtEnable(null, true)
          onChange()
        }
      }.show()

    }
    // Mirrors the first range's end picker for list[1].
    bind.edtTime2End.setOnDebouncedClickListener {
      val ctx = bind.root.context
      val HH = item.list[1].end?.HH ?: 19
      val mm = item.list[1].end?.mm ?: 0

      if (item.list[1].start == null) {
        ctx.getTimePicker("Heure de début", 14, 0) { picker, selectedHour, selectedMinute ->
          item.list[1].start = ProfileUser.TimeOpenClose.SingleTime(selectedHour, selectedMinute)
          if (item.list[1].end == null) {
            ctx.getTimePicker("Heure de fin", HH, mm) { picker, selectedHour2, selectedMinute2 ->
              when {
                selectedHour2 < selectedHour -> toast()
                selectedHour2 == selectedHour && selectedMinute2 < selectedMinute -> toast()
                else -> {
                  item.list[1].end = ProfileUser.TimeOpenClose.SingleTime(selectedHour2, selectedMinute2)
                  edtEnable(null, true)
                  onChange()
                }
              }
            }.show()
          } else {
            edtEnable(null, true)
            onChange()
          }
        }.show()
      } else {
        ctx.getTimePicker("Heure de fin", HH, mm) { picker, selectedHour, selectedMinute ->
          item.list[1].start?.let { start ->
            when {
              selectedHour < start.HH -> toast()
              selectedHour == start.HH && selectedMinute < start.mm -> toast()
              else -> {
                item.list[1].end = ProfileUser.TimeOpenClose.SingleTime(selectedHour, selectedMinute)
                edtEnable(null, true)
                onChange()
              }
            }
          }

        }.show()
      }

    }
    // Appends an empty second range, shows its row and opens its start picker at once. The button
    // is hidden while a second range exists, so the list grows to at most two entries this way.
    bind.btnAdd.setOnDebouncedClickListener {
      item.list.add(ProfileUser.TimeOpenClose())
      bind.box2.ensureVisible()
      bind.btnAdd.ensureGone()
      bind.edtTime2Start.performClick()
      onChange()
    }

    // Removes index 1 only if it exists, so a repeated delete leaves the first range intact.
    bind.btnDelete.setOnDebouncedClickListener {
      if (item.list.size == 2) {
        item.list.removeAt(1)
      }

      bind.box2.ensureGone()
      bind.btnAdd.ensureVisible()
      onChange()
    }


  }

  private fun toast() {
    PimpMyToast(bind.root.context).redTopToast("L'heure de fin doit être supperieur à l'heure de début.")
  }

  /**
   * Checks the closed box when none of the three is checked, which fires its listener and sets the
   * type to Close.
   */
  private fun checkNone() {
    if (!bind.cb24.isChecked && !bind.cbDispo.isChecked && !bind.cbValid1.isChecked) {
      bind.cbDispo.isChecked = true
    }
  }

  /**
   * Each argument covers one range. True enables it and shows its stored times, false dims it and
   * shows the placeholder, and null leaves it untouched. Only enable1 also toggles btnAdd; the
   * time fields themselves get alpha and text, not isEnabled.
   */
  private fun edtEnable(enable1: Boolean?, enable2: Boolean?) {
    val alphaEnable = 1F
    val alphaDisable = .3F
    enable1?.let {
      bind.edtTime1Start.also { e ->
        e.alpha = if (it) alphaEnable else alphaDisable
        // An unset time shows the placeholder, and a set one is shown padded, so values 8 and 5
        // show as 08:05.
        e.text = if (it) item.list[0].start?.let { start -> (start.HH.toTimeString() + ":" + start.mm.toTimeString()).toEditable() ?: notSet } ?: notSet else notSet
      }
      bind.edtTime1End.also { e ->
        e.alpha = if (it) alphaEnable else alphaDisable
        e.text = if (it) item.list[0].end?.let { end -> (end.HH.toTimeString() + ":" + end.mm.toTimeString()).toEditable() ?: notSet } ?: notSet else notSet
      }
      bind.btnAdd.also { e ->
        e.alpha = if (it) alphaEnable else alphaDisable
        e.isEnabled = it
      }
    }
    enable2?.let {
      bind.edtTime2Start.also { e ->
        e.alpha = if (it) alphaEnable else alphaDisable
        // Reads list[1], so enable2 must not be true while the list holds one entry.
        e.text = if (it) item.list[1].start?.let { start -> (start.HH.toTimeString() + ":" + start.mm.toTimeString()).toEditable() ?: notSet } ?: notSet else notSet
      }
      bind.edtTime2End.also { e ->
        e.alpha = if (it) alphaEnable else alphaDisable
        e.text = if (it) item.list[1].end?.let { end -> (end.HH.toTimeString() + ":" + end.mm.toTimeString()).toEditable() ?: notSet } ?: notSet else notSet
      }
    }
  }

  /**
   * Builds, but does not show, a 24-hour TimePickerDialog opened at the given time, with a
   * centered title view in the app's font. Every caller chains show().
   */
  private fun Context.getTimePicker(titleText: String, HH: Int, mm: Int, listener: TimePickerDialog.OnTimeSetListener): TimePickerDialog {
    return TimePickerDialog(this, R.style.Date_Purple, listener, HH, mm, true).apply {
      setCustomTitle(TextView(this@getTimePicker).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, 16, 0, 0)
        setBackgroundColor(ContextCompat.getColor(context, R.color.grape_80))
        typeface = Typeface.createFromAsset(context.assets, "fonts/tt_chocolates_medium.otf")
        setTextColor(ContextCompat.getColor(context, R.color.white))
        textSize = 24F
        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        text = titleText
      })
    }
  }

  // Pads hours and minutes to two digits
  private fun Int.toTimeString() =
    when {
      this == 0 -> "00"
      // For example, 7 gives 07 and 12 gives 12; negative values fall to the last branch unpadded.
      this in 1..9 -> "0$this"
      else -> this.toString()
    }

  fun updateView(item: ProfileUser.CalendarPicker) {
    this.item = item
    if (isPro) {
      // Setting isChecked fires the listeners set in init once item is assigned. For example,
      // checking cb24 here sets Open24H again, drops any second range and calls onChange.
      when (item.openType) {
        ProfileUser.CalendarPicker.OpenType.Open24H -> {
          bind.cb24.isChecked = true
          bind.cbDispo.isChecked = false
          edtEnable(false, false)
        }
        ProfileUser.CalendarPicker.OpenType.Close -> {
          bind.cbDispo.isChecked = true
          bind.cb24.isChecked = false
          edtEnable(false, false)
        }
        // The first range counts as set only when both start and end are present; otherwise its
        // box is unchecked and its fields are dimmed.
        ProfileUser.CalendarPicker.OpenType.ByTime -> {
          item.list[0].run {
            if (this.start != null && this.end != null) {
              bind.cbValid1.isChecked = true
              edtEnable(true, null)
            } else {
              bind.cbValid1.isChecked = false
              edtEnable(false, null)
            }
          }
          bind.cbDispo.isChecked = false
          bind.cb24.isChecked = false

          // A second range with a missing time is dimmed, while box2 and btnAdd keep their current
          // visibility.
          if (item.list.size == 2) {
            item.list[1].run {
              if (this.start != null && this.end != null) {
                edtEnable(null, true)
                bind.box2.ensureVisible()
                bind.btnAdd.ensureGone()
              } else {
                edtEnable(null, false)
              }
            }
          } else {
            bind.box2.ensureGone()
            bind.btnAdd.ensureVisible()
          }

        }
        // No box is checked and the first range's fields are enabled, with empty ones showing the
        // placeholder.
        ProfileUser.CalendarPicker.OpenType.None -> {
          bind.cb24.isChecked = false
          bind.cbDispo.isChecked = false
          edtEnable(true, false)
        }
        else -> {
        }
      }
    } else {
      // Checkboxes are made non-clickable rather than disabled, while the fields and buttons are
      // disabled. No checked state or time text is set from the item.
      bind.cbDispo.isClickable = false
      bind.cb24.isClickable = false
      bind.cbValid1.isEnabled = false
      bind.edtTime1Start.isEnabled = false
      bind.edtTime1End.isEnabled = false
      bind.edtTime2Start.isEnabled = false
      bind.edtTime2End.isEnabled = false
      bind.btnAdd.isEnabled = false
      bind.btnDelete.isEnabled = false
    }
  }
}
