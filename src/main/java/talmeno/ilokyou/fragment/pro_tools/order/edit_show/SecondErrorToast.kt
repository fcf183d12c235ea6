package talmeno.ilokyou.fragment.pro_tools.order.edit_show

//Shows the view model's error toast, if one is set
internal class SecondErrorToast(val viewModel: ProOrderNewViewModel): Function0<Unit>{
    /**
     * A no-op when errorToast is null.
     */
    override fun invoke() {
        viewModel.errorToast?.invoke()
    }
}
