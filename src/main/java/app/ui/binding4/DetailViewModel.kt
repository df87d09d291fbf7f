package app.ui.binding4

import androidx.lifecycle.MutableLiveData
import app.almanac.model.Almanac
import app.service.contract.ServiceMarkerImpl
import app.ui.binding.viewmodel.BaseViewModel

class DetailViewModel : BaseViewModel() {
    private val repository by lazy { ServiceMarkerImpl() }
    val infoLiveData = MutableLiveData<Almanac>()
}
