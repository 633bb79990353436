/*
 * Derives the current user's loyalty card and personal info from the repository's user stream for
 * a profile screen, exposes the configured card type, and hands card deletion to the repository.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.LoyaltyCardConfigType
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.LoyaltyCardConfigurationModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class LoyaltyCardViewModel : ViewModel() {

    private val loyaltyCardConfig: LoyaltyCardConfigurationModel = ConfigurationManager.getLoyaltyCardConfiguration()
    /**
     * Read once when the ViewModel is built, so configuration changes made later are not seen
     * here.
     */
    val loyaltyCardTypeConfig: LoyaltyCardConfigType = loyaltyCardConfig.loyaltyCardConfigType
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.profileRepository
    private val userLiveData: LiveData<User> = profileRepository.getUserLiveData()
    /**
     * The mapping reruns on each user emission while observed; a null user yields a null card, and
     * any value set directly is replaced by the next emission.
     */
    val loyaltyCardLiveData: MutableLiveData<LoyaltyCard?> = Transformations.map(userLiveData) {
        it?.loyaltyCardInfo
    } as MutableLiveData<LoyaltyCard?>
    val personalInfoLiveData: MutableLiveData<PersonalInfo?> = Transformations.map(userLiveData) {
        it?.personalInfo
    } as MutableLiveData<PersonalInfo?>

    /**
     * The repository's error string goes to the caller unchanged.
     */
    fun deleteCard(completion: (error: String?) -> Unit) {
        profileRepository.deleteLoyaltyCard {
            completion(it)
        }

    }
}
