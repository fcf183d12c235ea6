package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

import kotlinx.coroutines.flow.FlowCollector

import talmeno.ilokyou.entity.Tutorial

internal class TutorialListCollector(private val viewModel: PersonalInformationViewModel) : FlowCollector<List<Tutorial>> {
    override suspend fun emit(value: List<Tutorial>) {
        // Publishes only tutorials whose title exactly matches this fixed title, so an empty list
        // is published when none match.
        viewModel.tutorialList.value = value.filter { it.title == "TVA, infos légales, tarifaires et assurances" }
    }
}
