package app.config.dao;

import U8.F_2;

import Y8.d_2;

import androidx.lifecycle.LiveData;

import entity.ApplicationConfig;

import java.util.List;

/**
 * Writes take a continuation and return Object. Reads return LiveData for callers to observe.
 */
public interface ConfigDao {

    public Object insertConfig(ApplicationConfig config, d_2<? super F_2> $completion);
                                
    public Object deleteConfig(String id, d_2<? super Integer> $completion);
                                
    public LiveData<List<ApplicationConfig>> getAllConfigs();
                                
    /**
     * Its value is null when no stored config has this id.
     */
    public LiveData<ApplicationConfig> getConfigById(final String id);
                                
    public Object updateConfig(final ApplicationConfig config, d_2<? super F_2> $completion);
}
