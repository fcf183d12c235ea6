package talmeno.ilokyou.fragment.pro_tools.order.edit_show

//Shows the view model's error toast, if one is set
internal class FirstErrorToast(val viewModel: ProOrderNewViewModel): Function0<Unit>{
    override fun invoke() {
        viewModel.errorToast?.invoke()
    }
}
