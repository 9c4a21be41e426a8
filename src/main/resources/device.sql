CREATE TABLE device(
    id SERIAL PRIMARY KEY,
    model TEXT,
    type INTEGER,
    imei TEXT,
    serial TEXT
);
