package app.data.model.base;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

import app.live.net.LogUtils;
import d.p.a.b.c_2;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A reply callback: the body is parsed into T (the subclass's type argument) and logged, a failure
 * is logged.
 */
public class BaseCallback<T> extends c_2 {

    @Override
    public void a(String body, Call call, Response response) {
        // T is read from getClass()'s direct superclass, so only a direct subclass that names T,
        // such as one extending BaseCallback<Foo>, works.
        T result = new Gson().fromJson(body, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        LogUtils.log("step:reply " + result);
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        LogUtils.log("step:request failed " + e);
    }
}
