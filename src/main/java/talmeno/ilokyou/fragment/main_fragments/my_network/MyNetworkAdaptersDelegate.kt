/*
 * Callbacks given to the adapter's holders; category defaults to null.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network

interface MyNetworkAdaptersDelegate {

    fun onClickOnCategory(category: Int? = null)
    fun onMatomo(category: String, action: String, name: String)
}
