/*
 * Four composable lambdas, each rendering EncartBoosterView with a null first argument; being
 * object vals, each read returns the same instance.
 */
package talmeno.ilokyou.fragment.membership

import androidx.compose.runtime.Composable
import talmeno.ilokyou.view.promotion_booster.EncartBoosterView

object `ComposableSingletons$MembershipMenuFragmentKt` {
  /**
   * All four bodies are identical; the empty lambda passed second does nothing when the view
   * invokes it.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
    EncartBoosterView(null, {})
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    EncartBoosterView(null, {})
  }

  internal val lambda_3: @Composable () -> Unit = @Composable {
    EncartBoosterView(null, {})
  }

  internal val lambda_4: @Composable () -> Unit = @Composable {
    EncartBoosterView(null, {})
  }
}
