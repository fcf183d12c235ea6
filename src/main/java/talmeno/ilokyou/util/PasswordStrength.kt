/*
 * Rates a password by its length and by how many kinds of characters it contains, and pairs each
 * rating with two string resources and a color resource for display. calculateStrength scans the
 * characters once, then maps the count to a constant.
 */
package talmeno.ilokyou.util

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import talmeno.ilokyou.R

enum class PasswordStrength(
      @StringRes val stringResId: Int,
      @StringRes val string: Int,
      @ColorRes val color: Int
) {
      WEAK(
            R.string.password_strength_weak_dot,
            R.string.password_strength_weak,
            R.color.red_60
      ),
      MEDIUM(
            R.string.password_strength_medium_dot,
            R.string.password_strength_medium,
            R.color.orange_50
      ),
      STRONG(
            R.string.password_strength_strong_dot,
            R.string.password_strength_strong,
            R.color.gold_50
      ),
      VERY_STRONG(
            R.string.password_strength_very_strong_dot,
            R.string.password_strength_very_strong,
            R.color.green_50
      );

      companion object {
            private var REQUIRED_LENGTH = 8

            fun calculateStrength(password: String): PasswordStrength {
                  // Counts distinct kinds found, from 0 to 4: symbols (anything not a letter or
                  // digit, spaces included), digits, lowercase and uppercase.
                  var characterSetCount = 0
                  var hasSpecialCharacter = false
                  var hasDigit = false
                  var hasLowerCase = false
                  var hasUpperCase = false

                  for (i in 0 until password.length) {
                        val c = password[i]
                        when {
                              // Each kind is counted once, however often it recurs; a letter that
                              // is not uppercase, including one without case, counts as lowercase.
                              !hasSpecialCharacter && !Character.isLetterOrDigit(c) -> {
                                    characterSetCount++
                                    hasSpecialCharacter = true
                              }
                              !hasDigit && Character.isDigit(c) -> {
                                    characterSetCount++
                                    hasDigit = true
                              }
                              !hasLowerCase && Character.isLetter(c) && !Character.isUpperCase(c) -> {
                                    characterSetCount++
                                    hasLowerCase = true
                              }
                              !hasUpperCase && Character.isLetter(c) && Character.isUpperCase(c) -> {
                                    characterSetCount++
                                    hasUpperCase = true
                              }
                        }
                  }

                  // Length is checked first, so any password shorter than 8 is WEAK. Example:
                  // "Abcdefg1" has uppercase, lowercase and a digit, giving a count of 3 and
                  // VERY_STRONG; "abcdefgh" has a count of 1, so it is WEAK.
                  return if (password.length >= REQUIRED_LENGTH) {
                        when (characterSetCount) {
                              0, 1, 2 -> WEAK
                              3 -> VERY_STRONG
                              else -> VERY_STRONG
                        }
                  } else {
                        WEAK
                  }
            }
      }
}
