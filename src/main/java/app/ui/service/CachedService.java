/*
 * Registers, through the DRouter @Service annotation with cache value 2, as a ModuleContract
 * implementation that declares no members.
 */
package app.ui.service;

import com.didi.drouter.annotation.Service;

import app.core.model.store.ModuleContract;

@Service(function = {ModuleContract.class}, cache = 2)
public final class CachedService implements ModuleContract {
}
