package app.data.model.base;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

import app.live.net.LogUtils;
import d.p.a.b.c_2;

/**
 * A reply callback: the body is parsed into T (the subclass's type argument) and logged, a failure
 * is logged.
 */
public class BaseCallback<T> extends c_2 {

    @Override
    public void a(String body, i.f_2 call, i.N response) {
        T result = new Gson().fromJson(body, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        LogUtils.log("step:reply " + result);
    }

    @Override
    public void a(i.f_2 call, i.N response, Exception e) {
        LogUtils.log("step:request failed " + e);
    }
}
