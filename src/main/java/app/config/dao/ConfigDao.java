/*
 * Declares the storage operations for application configs. Insert, update and delete by id are
 * suspend calls that report through a continuation, and both reads return LiveData.
 */
package app.config.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;

import com.vellania.imc.data.ApplicationConfig;

import java.util.List;

public interface ConfigDao {

    public Object insertConfig(ApplicationConfig config, Continuation<? super Unit> $completion);
                                
    /**
     * In the implementation here, the result is the number of rows deleted.
     */
    public Object deleteConfig(String id, Continuation<? super Integer> $completion);
                                
    public LiveData<List<ApplicationConfig>> getAllConfigs();
                                
    public LiveData<ApplicationConfig> getConfigById(final String id);
                                
    public Object updateConfig(final ApplicationConfig config, Continuation<? super Unit> $completion);
}
