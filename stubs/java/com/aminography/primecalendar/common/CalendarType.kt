// Stand-in for PrimeCalendar's calendar types (no registry here serves it): only the civil one.
package com.aminography.primecalendar.common

enum class CalendarType { CIVIL }
