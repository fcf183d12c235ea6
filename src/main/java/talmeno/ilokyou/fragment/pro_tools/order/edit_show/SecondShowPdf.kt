package talmeno.ilokyou.fragment.pro_tools.order.edit_show

import java.io.File

//Passes the file to the view model's showPdf callback, if one is set
internal class SecondShowPdf(val viewModel: ProOrderNewViewModel): Function1<File,Unit>{
    override fun invoke(file: File) {
        // A no-op when showPdf is null; the file is not touched here.
        viewModel.showPdf?.invoke(file)
    }
}
