// Stand-in for PrimeDatePicker's pick types (no registry here serves it): only a single day.
package com.aminography.primedatepicker.common

enum class PickType { SINGLE }
