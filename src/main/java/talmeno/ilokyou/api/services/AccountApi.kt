/*
 * Wraps the account and profile HTTP endpoints in suspend functions, each of which builds an
 * OkHttp request against a URL from EndpointsDirectory and runs it through executeAsync with a
 * response parser. Nearly every call goes through the client qualified as ClientToken;
 * missingPassWord is the only one that uses clientNoToken. Calls that get back a whole account
 * (getAccount, certifyEmail, deletePhoto, updateAccountB) write it into dataHolder().account and
 * usually into currentUser too, so later readers of dataHolder see the server's latest state.
 * Request bodies are form-encoded, multipart, or JSON written by hand with the shared
 * objectMapper's generator.
 */
package talmeno.ilokyou.api.services

import androidx.core.net.toFile
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.executeAsync
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientNoToken
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.Photo
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.pro_tools.SeoInfo
import talmeno.ilokyou.entity.pro_tools.SeoInformation
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.writeNullable

import java.io.ByteArrayOutputStream
import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

class AccountApi @Inject constructor(
    @ClientToken private val client: OkHttpClient,
    @ClientNoToken private val clientNoToken: OkHttpClient,
    private val endpointsDirectory: EndpointsDirectory
) {
    /**
     * Fetches the profile account and caches it in dataHolder().account. When refreshUser is true,
     * currentUser is also replaced with toUser() of the same account; passing false updates only
     * the cached account.
     */
    suspend fun getAccount(refreshUser: Boolean = true) =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().profileAccount())
            get()
        }.build()).executeAsync { parseGetAccountResponse(it) }.apply {
            dataHolder().account = this
            if (refreshUser) {
                dataHolder().currentUser = toUser()
            }
        }

    fun refreshAccount(refreshUser: Boolean = true) {
        // Fire-and-forget refresh on GlobalScope, so it is not tied to any caller's lifecycle and
        // the caller cannot await it. Only CallError is caught, and it is logged through Timber
        // rather than rethrown.
        GlobalScope.launch {
            try {
                getAccount(refreshUser)
            } catch (e: CallError) {
                Timber.e(Exception(e))
            }
        }
    }

    /**
     * Sends a JSON body shaped as {"format":"json","data":{"domain":"email","token":...}}. The
     * "token" key is left out when token is null. The parsed result replaces both the cached
     * account and currentUser.
     */
    suspend fun certifyEmail(
        token: String? = null
    ) = client.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().profileAccountCertify())
        post(
            ByteArrayOutputStream().let { baos ->
                dataHolder().objectMapper.factory.createGenerator(baos).let {
                    it.writeStartObject()
                    // writeNullable is a project extension that writes the format field at the
                    // root level, before the nested "data" object is opened.
                    it.writeNullable("format", "json")
                    it.writeObjectFieldStart("data")
                    it.writeStringField("domain", "email")
                    token?.let { token ->
                        it.writeStringField("token", token)
                    }
                    // The first writeEndObject closes "data" and the second closes the root.
                    // Dropping one would produce truncated JSON.
                    it.writeEndObject()
                    it.writeEndObject()
                    // Closing the generator flushes its buffered output into baos, so toByteArray
                    // must come after this. Read earlier, the byte array could be missing the tail
                    // of the JSON.
                    it.close()
                    baos.close()
                    baos.toByteArray()
                }.toRequestBody(HttpClients.Media.applicationJson)
            }
        )
    }.build()).executeAsync { certifyEmail(it) }.apply {
        dataHolder().account = this
        dataHolder().currentUser = toUser()
    }

    /**
     * Posts to the same certifyMobile endpoint as sendCode. This call sends only force_send_sms,
     * as "true" or "false", while sendCode sends the received code.
     */
    suspend fun certifyMobile(forceSms: Boolean) =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().certifyMobile())
            post(FormBody.Builder().run {
                add("force_send_sms", forceSms.toString())
                build()
            })
        }.build()).executeAsync(false).executeAsync { it }

    /**
     * Submits the user-entered code as the "code" form field, on the certifyMobile URL.
     */
    suspend fun sendCode(code: String) =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().certifyMobile())
            post(FormBody.Builder().run {
                add("code", code)
                build()
            })
        }.build()).executeAsync(false).executeAsync { it }

    /**
     * Opt-in and opt-out are both POSTs with an empty form body. The two differ only in their
     * endpoint.
     */
    suspend fun userOptin() = client.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().seoOptin())
        post(FormBody.Builder().build())
    }.build()).executeAsync()

    suspend fun userOptout() = client.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().seoOptout())
        post(FormBody.Builder().build())
    }.build()).executeAsync()

    /**
     * Request.Builder keeps the method and URL independently, so calling get() before url() still
     * yields a GET on seoInfo.
     */
    suspend fun getSeoInfo(): SeoInfo = client.newCall(Request.Builder().run {
        get()
        url(endpointsDirectory.accountEP().seoInfo)
    }.build()).executeAsync { parseSeoInfo(it) }

    /**
     * PATCHes the same profileSeo endpoint as updatePriorityGoogle, but with is_visible_google.
     * The parsed body is discarded, so this returns Unit.
     */
    suspend fun updateSeo(acceptSeo: Boolean) {
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().profileSeo())
            patch(FormBody.Builder().run {
                add("is_visible_google", "$acceptSeo")
                build()
            })
        }.build()).executeAsync { it.parseUpdateSeoBody() }
    }

    suspend fun siretStatus(siretNumber: String) =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().profileAccountSiret(siretNumber))
            get()
        }.build()).executeAsync { it.parseSiretStatus() }

    suspend fun getSeoInformation(): SeoInformation =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().seoInformation())
            get()
        }.build()).executeAsync { getSeoInformationExecuteAsync(it) }

    /**
     * Reads the suggested geocoding for the main address. patchFixMainAddress is the matching
     * write.
     */
    suspend fun getFixMainAddress(): ResourceUserAddressModel.GeocodingInfo =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().fixMainAdresse)
            get()
        }.build()).executeAsync { parseFixMainAddress(it) }

    suspend fun patchFixMainAddress(selectedAddressModel: ResourceUserAddressModel) =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().patchFixMainAdresse())
            patch(FormBody.Builder().run {
                // toApi turns the chosen address into name/value pairs keyed under the "address"
                // prefix. Each pair becomes one form field, in the order returned.
                selectedAddressModel.toApi("address").forEach { add(it.first, it.second) }
                build()
            })
        }.build()).executeAsync { patchFixMainAddressExecuteAsync(it) }

    suspend fun patchDgfipMissingInformations(
        missingInformations: List<Pair<String, String>>
    ) = client.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().dgfipMissingInformation())
        patch(FormBody.Builder().run {
            // Each pair becomes one form field in list order. A repeated name is sent as repeated
            // fields, not merged.
            missingInformations.forEach {
                add(it.first, it.second)
            }
            build()
        })
    }.build()).executeAsync { patchDgfipMissingInformationsExecuteAsync(it) }

    suspend fun getDgfipMissingInformations() =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().dgfipMissingInformation())
            get()
        }.build()).executeAsync { parseDgfipMissingInformations(it) }

    /**
     * Accepting the terms is an empty-form POST. executeAsync is called without a parser.
     */
    suspend fun acceptCgvu() =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().acceptCgvu())
            post(FormBody.Builder().run {
                build()
            })
        }.build()).executeAsync()

    /**
     * Sends is_priority_google as "true" or "false" to the shared profileSeo endpoint.
     */
    suspend fun updatePriorityGoogle(isPriorityGoogle: Boolean) =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().profileSeo())
            patch(FormBody.Builder().run {
                add("is_priority_google", isPriorityGoogle.toString())
                build()
            })
        }.build()).executeAsync { it.parseUpdatePriorityGoogleBody() }

    /**
     * Multipart upload with object_id, description and a "photo" part. The file is sent under its
     * own name with the JPEG media type, whatever its actual content.
     */
    suspend fun uploadPhoto(
        file: File,
        objectId: Int,
        description: String
    ) = client.newCall(Request.Builder().run {
        url(
            endpointsDirectory.accountEP().profileAccountGalleryPhoto()
        )
        post(
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("object_id", objectId.toString())
                .addFormDataPart("description", description)
                .addPart(
                    okhttp3.MultipartBody.Part.createFormData(
                        "photo",
                        file.name,
                        file.asRequestBody(HttpClients.Media.imageJpeg)
                    )
                )
                .build()
        )
    }.build()).executeAsync { it.parsePhotoResponse() }

    /**
     * The DELETE response is parsed as an account, which then replaces the cached account and
     * currentUser.
     */
    suspend fun deletePhoto(photoId: Long) = client.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().profileAccountGalleryPhoto(photoId))
        delete()
    }.build()).executeAsync { parseDeletePhotoResponse(it) }.apply {
        dataHolder().account = this
        dataHolder().currentUser = toUser()
    }

    /**
     * Editing changes only object_id and description. No new image is sent.
     */
    suspend fun editPhoto(photoId: Long, objectId: Int, description: String) =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().profileAccountGalleryPhoto(photoId))
            patch(FormBody.Builder().run {
                add("object_id", objectId.toString())
                add("description", description)
                build()
            })
        }.build()).executeAsync { parseEditPhotoResponse(it) }


    /**
     * Builds a JSON object holding "format":"json" plus one array per enrichment, keyed by its
     * name. For example, name "skills" with itemSelected [3, 7] becomes "skills":[3,7].
     */
    suspend fun postProfileEnrichment(
        enrichment: List<Account.AccountProfilEnrichement>
    ) = client.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().profileEnrichment())
        val body = ByteArrayOutputStream().let { baos ->
            dataHolder().objectMapper.factory.createGenerator(baos).let {
                it.writeStartObject() // root
                it.writeStringField("format", "json")
                enrichment.forEach { e ->
                    if (!e.name.isNullOrBlank()) {
                        it.writeArrayFieldStart(e.name!!)
                        // A null itemSelected still writes the key, with an empty array.
                        e.itemSelected?.forEach { i ->
                            it.writeNumber(i)
                        }
                        it.writeEndArray()
                    }
                }

                it.writeEndObject()
                // The generator must be closed before toByteArray so its buffer is flushed into
                // baos.
                it.close()
                baos.close()
                baos.toByteArray()
            }
        }
        post(
            body.toRequestBody(HttpClients.Media.applicationJson)
        )
    }.build()).executeAsync()

    /**
     * Sends new_password and old_password to the changePassWord endpoint. resetPassWord uses the
     * same URL.
     */
    suspend fun changePassWord(newPassword: String, oldPassword: String) =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().changePassWord())
            post(FormBody.Builder().run {
                add("new_password", newPassword)
                add("old_password", oldPassword)
                build()
            })
        }.build()).executeAsync { changePassWord(it) }

    /**
     * Posts only the email, through the client qualified as ClientNoToken.
     */
    suspend fun missingPassWord(email: String) = clientNoToken.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().missingPassWord())
        post(FormBody.Builder().run {
            add("email", email)
            build()
        })
    }.build()).executeAsync()

    /**
     * Shares the URL with changePassWord, but sends token_reset_password in place of old_password.
     */
    suspend fun resetPassWord(newPassword: String, tokenPassword: String) =
        client.newCall(Request.Builder().run {
            url(endpointsDirectory.accountEP().changePassWord())
            post(FormBody.Builder().run {
                add("new_password", newPassword)
                add("token_reset_password", tokenPassword)
                build()
            })
        }.build()).executeAsync { it.parseResetPassWord() }

    /**
     * Returns an unexecuted Call, so the caller has to execute or enqueue it. Only the parts whose
     * values are non-null are added to the multipart body.
     */
    fun postInsurance(
        insurance: Account.InsuranceItem
    ): Call = client.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().insurance())
        post(MultipartBody.Builder().run {
            setType(MultipartBody.FORM)
            // insurance.file is converted with androidx toFile, which accepts only file-scheme
            // Uris and throws otherwise. The file goes up under its own name with the plain-text
            // media type.
            insurance.file?.let { file ->
                addPart(
                    MultipartBody.Part.createFormData(
                        "insurance_file",
                        file.toFile().name,
                        file.toFile()
                            .asRequestBody(HttpClients.Media.textPlain)
                    )
                ).build()
            }
            insurance.insuranceType?.let { insuranceType ->
                addFormDataPart("insurance_type", insuranceType.apiValue)
            }
            insurance.insuranceName?.let { insuranceName ->
                addFormDataPart("other_insurance_name", insuranceName)
            }
            // expires_at is the validity date turned into epoch milliseconds and printed with the
            // API year-month-day formatter.
            insurance.validityDate?.let { date ->
                addFormDataPart("expires_at", Formatter.api_yyyyMMdd.print(date.toDate().time))
            }
            build()
        })
    }.build())

    /**
     * Builds the same multipart fields as postInsurance, but POSTs them to the URL for insuranceId
     * and executes immediately, parsing the reply.
     */
    suspend fun patchInsurance(
        insurance: Account.InsuranceItem
    ) = client.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().insurance(insurance.insuranceId))
        post(MultipartBody.Builder().run {
            setType(MultipartBody.FORM)
            insurance.file?.let { file ->
                addPart(
                    MultipartBody.Part.createFormData(
                        "insurance_file",
                        file.toFile().name,
                        file.toFile()
                            .asRequestBody(HttpClients.Media.textPlain)
                    )
                ).build()
            }
            insurance.insuranceType?.let { insuranceType ->
                addFormDataPart("insurance_type", insuranceType.apiValue)
            }
            insurance.insuranceName?.let { insuranceName ->
                addFormDataPart("other_insurance_name", insuranceName)
            }
            insurance.validityDate?.let { date ->
                addFormDataPart("expires_at", Formatter.api_yyyyMMdd.print(date.toDate().time))
            }
            build()
        })
    }.build()).executeAsync { it.parsePatchInsurance() }

    /**
     * DELETE on the id-specific insurance URL, with the reply passed to the deleteInsurance
     * parser.
     */
    suspend fun deleteInsurance(id: Long) = client.newCall(Request.Builder().run {
        url(endpointsDirectory.accountEP().insurance(id))
        delete()
    }.build()).executeAsync { deleteInsurance(it) }

    /**
     * PATCHes the profile form with personal fields, plus company fields when the activity status
     * is pro. The parsed account then replaces the cached account and currentUser.
     */
    suspend fun updateAccountB(
        account: Account,
        mainAddress: ResourceUserAddressModel?,
        companyAddress: ResourceUserAddressModel?,
        siretInProgress: Boolean = false
    ) = client.newCall(
        Request.Builder().run {
            url(endpointsDirectory.accountEP().profileInformation())
            patch(
                FormBody.Builder().run {
                    add(
                        "part_pro_status",
                        account.activityStatus.partProStatus.apiValue.toString()
                    )
                    // siret_in_progress is always sent. When it is true, the siret field below is
                    // left out even if one is set.
                    add("siret_in_progress", siretInProgress.toString())
                    // All company fields, including company_address, are sent only for pro
                    // statuses. Non-pro accounts send just part_pro_status, siret_in_progress and
                    // the personal fields.
                    if (account.activityStatus.partProStatus.isPro) {
                        account.activityStatus.commercialName?.let {
                            add(
                                "commercial_name",
                                it
                            )
                        }
                        if (!siretInProgress) {
                            account.activityStatus.siret?.let {
                                add("siret", it)
                            }
                        }
                        account.activityStatus.createdAt?.let {
                            add(
                                "created_at",
                                Formatter.api_yyyyMMdd.print(it)
                            )
                        }
                        // APE code and workforce are skipped when null or blank, rather than being
                        // sent as empty values.
                        if (!account.activityStatus.apeCode.isNullOrBlank()) {
                            add("ape_code", account.activityStatus.apeCode)
                        }
                        if (!account.activityStatus.workForce.isNullOrBlank()) {
                            add(
                                "workforce",
                                account.activityStatus.workForce
                            )
                        }
                        companyAddress?.let {
                            it.toApi("company_address")
                                .forEach { add(it.first, it.second) }
                        }
                        account.activityStatus.run {
                            add("is_independent", "${this.isIndependent}")
                            add("is_certified_craftsman", "${this.isCertifiedCraftsMan}")
                            this.urssafNumber?.let { add("urssaf_number", it) }
                            // The legal status is sent as the enum constant's name.
                            this.companyStatus?.let { add("company_legal_status", it.name) }
                            this.companyName?.let { add("company_name", it) }
                            // The capital amount is sent as its Double text form, so 1500 goes out
                            // as "1500.0".
                            this.companyCapitalAmount?.let {
                                add(
                                    "company_capital_amount",
                                    "${it.toDouble()}"
                                )
                            }
                            // rm_number is added only when rmNumber is set. It is sent as an empty
                            // string when the user is not a certified craftsman; with
                            // isCertifiedCraftsMan false and rmNumber "123", the field is
                            // rm_number="".
                            this.rmNumber?.let { num ->
                                add(
                                    "rm_number",
                                    if (!this.isCertifiedCraftsMan) {
                                        ""
                                    } else {
                                        num
                                    }
                                )
                            }
                        }
                    }
                    //user perso
                    add("first_name", account.firstName)
                    // Optional personal fields (last name, birth date, mobile phone, main address)
                    // are added only when non-null. first_name and email_address are always sent.
                    account.lastName?.let { add("last_name", it) }
                    account.birthDate?.let {
                        add(
                            "birth_date",
                            Formatter.api_yyyyMMdd.print(it)
                        )
                    }
                    add("email_address", account.email)
                    account.mobilePhone?.let { add("mobile_phone", it) }
                    mainAddress?.let {
                        // The main address is flattened through toApi under the "main_address"
                        // prefix, the same way companyAddress uses "company_address".
                        it.toApi("main_address").forEach { add(it.first, it.second) }
                    }
                    build()
                })
        }.build()
    ).executeAsync { it.parseAccountBody() }.apply {
        dataHolder().account = this
        dataHolder().currentUser = toUser()
    }
}
