package app.image.transcode;

import loader.Options;

import engine.RequestResult;

public interface ResourceTranscoder<Z, R> {

    /**
     * Turns a result holding Z into a result holding R.
     */
    RequestResult<R> transcode(RequestResult<Z> toTranscode, Options options);
}
