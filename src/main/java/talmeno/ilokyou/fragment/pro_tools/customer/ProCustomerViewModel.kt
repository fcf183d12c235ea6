/*
 * Holds the customer screen's state and runs ProToolsApi calls to fetch, add, edit, patch, delete
 * and search customers, plus a tutorial fetch from ResourcesApi. Each of these eight network
 * actions has its own busy flag. A call made while that flag is set returns at once, and the flag
 * is cleared in finally once the coroutine ends, whether it succeeded or not. fetchAll and
 * tutorialFetch publish results through LiveData, and the other actions report back through the
 * callbacks they are given. addCustomer sends the current regForm, so the form must be filled
 * before it is called.
 */
package talmeno.ilokyou.fragment.pro_tools.customer

import android.os.Parcelable
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.Order

@HiltViewModel
class ProCustomerViewModel @Inject constructor(
    private val api: ProToolsApi,
    private val resourcesApi: ResourcesApi
):CoroutineViewModel() {

    companion object {

    @Parcelize
    data class RegisterForm(
        var avUserId:Long?=null,
        var tokenAdd:String?=null,
        var firstName:String?=null,
        var lastName:String?=null,
        var commercialName:String?=null,
        var address:String?=null,
        var addressText:String?=null,
        var phoneNumber:String?=null,
        var email:String?=null,
        var sourcesTypes:SourcesTypes=SourcesTypes.PhoneNumber
    ):Parcelable{

            /**
             * Form fields that are null become empty strings, except lastName, commercialName and
             * avUserId, which stay null. Fields the form does not hold get empty strings, zeros or
             * false.
             */
            fun toCustomer(id:Long) = Customer(
                id,
                firstName?:"",
                lastName,
                commercialName,
                "",
                "No_Avatar",
                email ?: "",
                address ?: "",
                0.0,
                0.0,
                tokenAdd ?: "",
                avUserId,
                phoneNumber?:"",
                0.0,
                false
                )
    }

    /**
     * Each constant pairs with a fixed string held in apiValue.
     */
    enum class SourcesTypes( val apiValue:String){

       Contact("phone_contact_book"),
       PhoneNumber("mobile_phone_search"),
        Order("order_invitation"),

    }

    }


    /**
     * Starts as null and is set only by a successful fetchAll, so a failed fetch leaves the
     * previous list in place.
     */
    val customers = MutableLiveData<List<Customer>>(null)

    private var getting = false
    fun getCustomer(id:Long,onError:()->Unit,onSuccess:( Customer)->Unit){
        // A second call while one is still running is dropped, so its onError and onSuccess are
        // never invoked.
        if (getting) return;
        getting = true;
        uiScope.launch {
            try {
                val value = api.getCustomer(id)
                onSuccess(value)
            }catch (e:CallError ){
                onError()
                Timber.e(e)

            }finally {
                getting = false;
            }
        }
    }

    private var fetching = false
    fun fetchAll(){
        if (fetching) return;
        fetching = true;
        uiScope.launch {
            try {
                val clients = api.getCustomers()
                customers.value = clients

            }catch (e:CallError ){
              Timber.e(e)

            }finally {
                fetching = false;
            }
        }
    }

    /**
     * Only stored and returned by the accessors below; nothing else in this class reads it.
     */
    internal   var searchText:Editable?= null
    fun getSearchText(): Editable? {
        return searchText
    }

    fun setSearchText(searchText: Editable?) {
        this.searchText = searchText
    }

    private var adding = false
    fun addCustomer(
        onError:(CallError)->Unit,
        onSuccess:(Customer?)->Unit
    ){
        if (adding) return;
        adding = true;
          uiScope.launch {
              try {
                  // The form's fields are sent as they stand when the coroutine runs, and the
                  // local Customer is then rebuilt from that same form. For example, a returned id
                  // of 42 with a null firstName gives a Customer with id 42 and firstName "".
                  val id = api.addCustomer(regForm)
                  onSuccess(regForm.toCustomer(id));
              }catch (e:CallError){
                  Timber.e(e);
                  onError(e)
              }finally {
                  adding = false;
              }
          }
    }
    private var deleting = false
    fun deleteCustomer(
        id:Long,
        onError:()->Unit,
        onSuccess:()->Unit

    ){
        if (deleting) return;
        deleting = true;
        uiScope.launch {
            try {
                api.deleteCustomer(id)

                onSuccess()

            }catch (e:CallError){
                Timber.e(e);
                onError()
            }finally {
                deleting = false;
            }

        }
    }

    private var editting=false
    fun editCustomer(
        orderId:Long,
        customer:Customer,
        onError:(CallError)->Unit,
        onSuccess:( Order)->Unit
    ){
      if (editting) return;
        editting = true;
        uiScope.launch {
            try {
                // The call takes an order id as well as the customer, and the result handed to
                // onSuccess is an Order, not a Customer.
                val order = api.editUser(orderId,customer);
                onSuccess(order)

            }catch (e: CallError) {
                Timber.e(e);
                onError(e)
            }finally {
                editting = false;
            }
        }
    }

    private var patching=false
    fun patchCustomer(
        customer:Customer,
        onError:(CallError)->Unit,
        onSuccess:()->Unit
    ){
        if (patching) return;
        patching = true;
        uiScope.launch {
            try {
                api.patchCustomer(customer)
                onSuccess()

            }catch (e: CallError) {
                Timber.e(e);
                onError(e)
            }finally {
                patching = false;
            }
        }
    }

    private var searchingNew = false

    fun searchNewCustomer(phone:String,onError: (CallError) -> Unit,
                          onSuccess: (Customer) -> Unit){
        if (searchingNew) return;
        searchingNew = true;
        uiScope.launch {
            try {

                val customer=api.searchNewCustomer(phone);
                onSuccess(customer)

            }catch (e: CallError){
                // Unlike the other actions, this one calls onError before logging.
                onError(e)
              Timber.e(e)

            }finally {
                searchingNew = false;
            }
        }
    }

    /**
     * Declared var so a fresh RegisterForm can replace it; addCustomer reads whichever instance is
     * current at call time.
     */
    var regForm  = RegisterForm()

    private var tutorialFetching = false
    val tutorialList : MutableLiveData< List<Tutorial>> = MutableLiveData(null)

    fun tutorialFetch(openBottomSheet:()->Unit) {
        // The flag stays set until the collected flow completes or throws, so later calls are
        // ignored for that whole time.
        if (tutorialFetching) return; tutorialFetching = true;
        uiScope.launch {
            try {

               // The first parameter keeps its default value
               resourcesApi.getTutorials(
                    type = "clients"
                ).collect {
                   // Each emission replaces the list, sorted ascending by position.
                   // openBottomSheet runs once per emission, so it fires more than once if the
                   // flow emits several values.
                   tutorialList.value = it.sortedBy { it.position }
                   openBottomSheet()
               }
            } catch (e: CallError) {
                Timber.e(e)
            }finally {
                tutorialFetching = false
            }
        }

    }

}
