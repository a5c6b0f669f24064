/*
 * Wraps one fixed value as a Provider; every get returns that same reference.
 */
package app.di;

import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider {

    public final T instance;


    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {

        return instance;

    }
}
