/*
 * Turns a CallError from an API call into feedback on screen: messages on form fields found by
 * view tag, toasts, popups, a bottom sheet, or navigation to another screen. showError handles
 * generic calls. Parameter errors go to the tagged fields, maintenance opens the maintenance
 * screen, and everything else becomes a toast. showErrorForMessaging covers many more error kinds
 * for messaging actions and returns whether the kind was recognized. Several of its branches read
 * the first entry of the raw JSON "errors" array to build the next screen, and onFinish lets the
 * caller react after some navigations or dialog actions.
 */
@file:JvmName("CallErrorKt")

package talmeno.ilokyou.util.extensions

import android.net.Uri
import android.view.View
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.sv3b.SV3BActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.app.deep_link.goToDeeplinkOrUnit
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.entry_point.EntryPointModule
import talmeno.ilokyou.entity.PhoneCertificationStatus
import talmeno.ilokyou.entity.SV3BResult
import talmeno.ilokyou.fragment.certif_mobil.CertifyMobileDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.messaging.OnlyProBts
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile.DgfipProfileFormFragment
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.fragment.utils.MaintenanceDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.openCustomTab
import talmeno.ilokyou.view.AVNewTextField
import talmeno.ilokyou.view.AVTextField

/**
 * With a null view, context is null, no field can be found, and each field error falls through to
 * the toast branch. When there is no parsed apiError, a toast is shown whatever showToast says.
 */
fun CallError.showError(view: View?, showToast: Boolean = true) {
	val context = view?.context
	val apiError = apiError
	if (apiError != null) {
		when (apiError.apiErrorEnum) {
			ApiErrors.MISSING_OR_BAD_PARAMETER -> {
				val errors = apiError.errors
				if (errors.isEmpty()) {
					if (showToast) {
						PimpMyToast(context).error(this)
					}
				} else {
					for (error in errors) {
						// findViewWithTag searches this view and its descendants for a tag equal
						// to the field name. The first matching type branch wins, and an untagged
						// field (null) goes to the else branch.
						val field = view?.findViewWithTag<View>(error.fieldName)
						when (field) {
							is TextView -> {
								field.text = error.message
								field.ensureVisible()
							}
							is TextInputLayout -> field.error = error.message
							is AVTextField -> field.error = error.message
							is AVNewTextField -> field.onError(error.message)
							else -> {
								if (showToast) {
									PimpMyToast(context).redTopToast(error.message)
								}
							}
						}
					}
				}
			}
			ApiErrors.MAINTENANCE -> {
				// Starting an activity needs a context, so with a null view the maintenance case
				// shows nothing, not even a toast.
				if (null != context) {
					context.startActivity(
							NavigatorActivity.newIntent(
									context,
									MaintenanceDestination,
							)
					)
				}
			}
			else -> {
				if (showToast) {
					PimpMyToast(context).error(this)
				}
			}
		}
	} else {
		PimpMyToast(context).error(this)
	}
}

/**
 * The extension above compiles to a static method with this same JVM signature, so this wrapper
 * needs a distinct JVM name to avoid a clash.
 */
@JvmName("showErrorOf")
fun showError(error: CallError, view: View?, showToast: Boolean = true) = error.showError(view, showToast)

/**
 * Affiche l'erreur d'une action de messagerie (toast, popup ou redirection selon le type d'erreur).
 *
 * @return true si l'erreur a été prise en charge, false si elle est inconnue ou sans erreur d'API
 */
fun CallError.showErrorForMessaging(view: View, searchId: Long, channelId: Long?, recipientName: String, onFinish: (() -> Unit)? = null): Boolean {
	val callError = this
	val apiError = callError.apiError
	val context = view.context

	if (apiError != null) {
		// The when is the return value. Each named branch yields true, and only the else branch
		// yields false.
		return when (apiError.apiErrorEnum) {
			ApiErrors.MAINTENANCE -> {
				context.startActivity(NavigatorActivity.newIntent(context, MaintenanceDestination))
				true
			}
			ApiErrors.USER_BLOCKED_BY_RECIPIENT,
			ApiErrors.RECIPIENT_USER_BLOCKED,
			ApiErrors.UNPUBLISHED_SEARCH -> {
				PimpMyToast(context).error(callError)
				true
			}
			ApiErrors.MISSING_OR_BAD_PARAMETER -> {
				// Uses the same field mapping as showError, but without the AVNewTextField case
				// and with no showToast switch, so unmatched fields always toast.
				if (apiError.errors.isEmpty()) {
					PimpMyToast(context).error(callError)
				} else {
					for (error in apiError.errors) {
						val field = view.findViewWithTag<View>(error.fieldName)
						when (field) {
							is TextView -> {
								field.text = error.message
								field.ensureVisible()
							}
							is TextInputLayout -> field.error = error.message
							is AVTextField -> field.error = error.message
							else -> PimpMyToast(context).redTopToast(error.message)
						}
					}
				}
				true
			}
			ApiErrors.MUST_SUBSCRIPTION_PRO -> {
				DebugLandActivity.getForceAbTest(view.context)
				// A/B split on the remote "activated" list of ints: the user is in the test group
				// when id % 10 is in the list. Example: id 1234 gives 4, so with activated [0,2,4]
				// the user goes straight to the SV3B screen, while id 1235 gives 5 and gets the
				// popup.
				if (FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.CfgAbNewUiCtaModaleBlocage)
						.tryMap("activated") { it.intValue() }.contains(dataHolder().currentUser.id % 10)
				) {
					// The search id comes from the error's meta.search_id rather than the searchId
					// parameter. If the JSON has no errors entry, a toast is shown instead.
					callError.jsonNode?.get("errors")?.firstOrNull()?.let { error ->
						context.startActivity(SV3BActivity.newIntent(context, SV3BResult.create(error), error.tryLong("meta", "search_id"), channelId, recipientName))
						onFinish?.invoke()
						true
					} ?: run {
						PimpMyToast(context).error(callError)
						true
					}
				} else {
					// Without a fragment manager no popup is shown, yet the branch still returns
					// true.
					view.context.fragmentManager?.let { fragmentManager ->

						val error = callError.jsonNode?.get("errors")?.firstOrNull()
						val dialog = GenericPopUpDialog()
						dialog.title = apiError.title
						dialog.message = apiError.content
						// The button opens the SV3B screen when an error entry exists, or shows a
						// toast otherwise. onFinish runs in both cases.
						dialog.addTextViewButton("Découvrir l'abonnement Premier", R.color.blue_50) {
							error?.let {
								context.startActivity(SV3BActivity.newIntent(context, SV3BResult.create(it), it.tryLong("meta", "search_id"), channelId, recipientName))
							} ?: run { PimpMyToast(context).error(callError) }
							onFinish?.invoke()
						}
						dialog.show(fragmentManager, "pros_only_error")
					}

					true
				}
			}
			ApiErrors.INSUFFICIENT_CREDITS_TO_ANSWER,
			ApiErrors.WITHOUT_SUBSCRIPTION_PREMIER_MAX_ANSWERS_REACHED,
			ApiErrors.SEARCH_OUTSIDE_SUBSCRIPTION_RADIUS,
			ApiErrors.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETER,
			ApiErrors.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETERS,
			ApiErrors.ABTEST_SUBSCRIPTION_REQUIRED         -> {
				// Each of these kinds leads straight to the SV3B screen built from the first JSON
				// error entry.
				callError.jsonNode?.get("errors")?.firstOrNull()?.let { error ->
					context.startActivity(SV3BActivity.newIntent(context, SV3BResult.create(error), error.tryLong("meta", "search_id"), channelId, recipientName))
					onFinish?.invoke()
					true
				} ?: run {
					PimpMyToast(context).error(callError)
					true
				}
			}
			ApiErrors.SUBSCRIPTION_PAUSED_CANNOT_ANSWER_SEARCH -> {
				// The pause block is tracked before anything is shown, even when the JSON error
				// entry is missing.
				EntryPointModule.resolve(context).matomoTracker()
						.trackEvent("Subscription pause", "Block", "Search answer")
				callError.jsonNode?.get("errors")?.firstOrNull()?.let { error ->
					val subsIds = error.tryGet("meta", "subscriptions")?.map {
						it.tryInt("id")
					}

					context.fragmentManager?.let { fragmentManager ->
						val dialog = GenericPopUpDialog()
						dialog.hideCloseButton = true
						dialog.isCancelable = false
						dialog.title = "Abonnement en pause"
						dialog.message = "Vous avez mis en pause votre abonnement. Vous pourrez de nouveau répondre aux demandes lorsqu’il sera réactivé."
						dialog.addTextViewButton(context.getString(R.string.cancel_cta)) {}
						dialog.addTextViewButton("Réactiver mon abonnement", R.color.information) {
							// Exactly one paused subscription gets an in-place confirmation that
							// resumes it by its id. Zero, several or a missing list opens the
							// subscription management screen instead.
							if (subsIds?.size == 1) {
								val dialog2 = GenericPopUpDialog()
								dialog2.title = "Réactiver mon abonnement"
								dialog2.message = "Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour."
								dialog2.hideCloseButton = true
								dialog2.isCancelable = false
								dialog2.addTextViewButton(context.getString(R.string.cancel_cta)) {}
								dialog2.addTextViewButton("Confirmer", R.color.information) {
									// Network calls run on IO, and the results are handled back on
									// Main. Each CallError is caught into the shared error
									// variable instead of escaping the coroutine.
									CoroutineScope(Dispatchers.Main).launch {
										var error: CallError? = null
										val hasBeenReactivate = withContext(Dispatchers.IO) {
											try {
												EntryPointModule.resolve(context).subscriptionApi().resumePause(subsIds[0].toLong())
												true
											} catch (e: CallError) {
												error = e
												false
											}
										}
										if (hasBeenReactivate) {
											// Only runs after a successful resume. It refreshes
											// the current user with the stored token, confirms
											// with a toast, and then asks for the conversation of
											// searchId.
											EntryPointModule.resolve(context).myLoginApi().loginUpdateUser(dataHolder().token)
											PimpMyToast(context).greenTopToast("Votre abonnement a été réactivé")
											dialog2.dismissAllowingStateLoss()
											// -1 signale un échec de l'initialisation de la conversation
											val result = withContext(Dispatchers.IO) {
												try {
													EntryPointModule.resolve(context).messagingApi().getMessagingInitialization(searchId)
												} catch (e: CallError) {
													error = e
													-1
												}
											}

											// A Long result opens the conversation by id, and a
											// MessagingItem opens it with the item. Any other
											// result navigates nowhere.
											when (result) {
												is Long          -> {
													view.context.startActivity(
															NavigatorActivity.newIntent(
																	view.context,
																	MessagingFragment.Companion.ToDestWithId(result),
															),
													)
												}
												is MessagingItem -> {
													view.context.startActivity(
															NavigatorActivity.newIntent(
																	view.context,
																	MessagingFragment.Companion.ToDestWithMessage(result),
															),
													)
												}
											}
										} else {
											dialog2.dismissAllowingStateLoss()
										}
										// Runs after both paths. If both calls failed, only the
										// last caught error is shown.
										error?.let { PimpMyToast(context).error(it) }
									}
								}
								dialog2.show(fragmentManager)
							} else {
								view.context.startActivity(
										NavigatorActivity.newIntent(view.context, ManageSubsFragment.Companion.ToDest()),
								)
							}
							// The first popup is dismissed right after its button is handled,
							// whichever path was taken.
							dialog.dismissAllowingStateLoss()
						}
						dialog.show(fragmentManager)
					}
				} ?: run { PimpMyToast(context).error(callError) }
				// Returns true even when no JSON entry or fragment manager allowed a dialog.
				true
			}
			ApiErrors.SUBSCRIPTION_PAYMENT_FAILED,
			ApiErrors.APPLE_SUBSCRIPTION_MUST_BE_REGULARIZED                         -> {
				// For payment problems, the popup's title, content, button label and target link
				// all come from the first JSON error entry.
				val error = callError.jsonNode?.get("errors")?.firstOrNull()

				if (error != null) {
					val title = error.tryString("title")
					val content = error.tryString("content")
					val btnLabel = error.tryString("meta", "button_label")
					val deeplink = error.tryString("meta", "button_link")

					context.let { context ->
						context.fragmentManager?.let { fragmentManager ->
							val dialog = GenericPopUpDialog()
							dialog.title = title
							dialog.message = content
							dialog.hideCloseButton = false
							dialog.isCancelable = true
							dialog.addTextViewButton(btnLabel, R.color.orange_premier) {
								val uri = Uri.parse(deeplink)
								// The link is given to goToDeeplinkOrUnit along with a lambda that
								// opens a URI in a custom tab.
								goToDeeplinkOrUnit(context, uri) { uri1 ->
									context.openCustomTab(uri1)
								}
								onFinish?.invoke()
							}
							dialog.show(fragmentManager)
						}
					}
				} else PimpMyToast(context).error(callError)

				true
			}
			ApiErrors.SEARCH_FOR_PROFESSIONALS_ONLY                    -> {
				// The bottom sheet needs a FragmentActivity. It cannot be dismissed by the user,
				// and its update action opens the personal information screen.
				context.getFragmentActivity()?.let { fragmentActivity ->
					val bts = OnlyProBts.create()
					bts.isCancelable = false
					bts.onUpdate = {
						fragmentActivity.startActivity(
								NavigatorActivity.newIntent(
										fragmentActivity,
										PersonalInformationDestination(),
								)
						)
					}
					bts.content = apiError.content
					bts.show(fragmentActivity.supportFragmentManager, null)
				}
				true
			}
			ApiErrors.MOBILE_PHONE_NOT_CERTIFIED                    -> {
				// Navigates to phone certification unconditionally, marked as uncertified, then
				// calls onFinish.
				view.context.run {
					startActivity(
							NavigatorActivity.newIntent(this, CertifyMobileDestination(PhoneCertificationStatus.UNCERTIFIED)),
					)
				}
				onFinish?.invoke()
				true
			}
			ApiErrors.NEED_TO_COMPLETE_PROFILE                    -> {
				context.fragmentManager?.let { fragmentManager ->
					val dialog = GenericPopUpDialog()
					dialog.title = "Complétez votre profil"
					dialog.message = "Dans le cadre de notre politique de sécurité, nous vous demandons de bien vouloir compléter les informations d’identité manquantes de votre profil."
					dialog.addTextViewButton("COMPLÉTER MON PROFIL", R.color.blue_50) {
						context.startActivity(NavigatorActivity.newIntent(context, DgfipProfileFormFragment.destination()), null)
						onFinish?.invoke()
					}
					dialog.show(fragmentManager)
				}
				true
			}

			// Tracks the popup display and, on the button, the regularize action. The dialog
			// cannot be cancelled and has no close button.
			ApiErrors.SIRET_OBLIGATION                    -> {
				context.fragmentManager?.let { fragmentManager ->
					(context.getActivity() as BaseActivity).matomoTracker.trackEvent("Popup", "Siret", "Display")
					val dialog = GenericPopUpDialog()
					dialog.title = "Obligation légale"
					dialog.message = "Veuillez renseigner les informations administratives relatives à votre entreprise."
					dialog.isCancelable = false
					dialog.hideCloseButton = true
					dialog.addTextViewButton("COMPLÉTER MES INFORMATIONS", R.color.information) {
						(context.getActivity() as BaseActivity).matomoTracker.trackEvent("Popup", "Siret", "Regularize")
						dialog.startActivity(NavigatorActivity.newIntent(context, PersonalInformationDestination()))
					}
					dialog.show(fragmentManager)
				}
				true
			}
			else                                           -> {
				// Unknown kinds still show a toast but return false so the caller can handle them.
				PimpMyToast(context).error(callError)
				false
			}
		}
	} else {
		// Without a parsed API error, the raw call error is toasted and reported as unhandled.
		PimpMyToast(context).error(callError)
		return false
	}
}
